package com.rsa.cryptoj.provider;

/**
 * Mode's key factory for DES and 3DES (in the form of HmacEngineProvider; DESX's is
 * BwCipherFactory): each call returns a new DesFamilyKey of its algorithm.
 */
final class DesFamilyKeyProvider extends Mode {

    private final String algorithm;

    DesFamilyKeyProvider(String algorithm) {
        this.algorithm = algorithm;
    }

    BigNumber newCipher() {
        if (algorithm.equals("DES")) {
            return new DesFamilyKey(CipherAlgorithm.DES, 56, 64, 8);
        }
        return new DesFamilyKey(CipherAlgorithm.TRIPLE_DES, 112, 192, 24);
    }
}
