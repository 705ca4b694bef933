package com.rsa.cryptoj.provider;

/**
 * What an ECIES engine (CipherEngine6) appends to the data it enciphers (the tree lacks this
 * class; written from CbcMacEngine's getAlgorithmId): DIGESTED, a digest of the enciphered data.
 */
public final class AlgorithmType extends AlgorithmBase {

    public static final AlgorithmType DIGESTED = new AlgorithmType("Digested");

    private AlgorithmType(String name) {
        super(name);
    }
}
