package com.rsa.cryptoj.provider;

/**
 * What an ECIES engine (CipherEngine6) appends to the data it enciphers, as CbcMacEngine's and
 * GcmCipherEngine's getAlgorithmId tell it: DIGESTED, a digest of the
 * enciphered data; CIPHER_WITH_MAC, a MAC of the data a block cipher enciphered.
 */
public final class AlgorithmType extends AlgorithmBase {

    public static final AlgorithmType DIGESTED = new AlgorithmType("Digested");

    public static final AlgorithmType CIPHER_WITH_MAC = new AlgorithmType("CipherWithMac");

    private AlgorithmType(String name) {
        super(name);
    }
}
