package com.rsa.cryptoj.provider;

/**
 * The DESX secret key, as BwCipherFactory, Mode's DESX slot (factoryL), makes it: 192 bits, a DES
 * key and two whitening keys.
 */
final class BwBigNumber extends DesFamilyKey {

    BwBigNumber() {
        super(CipherAlgorithm.DESX, 192, 192, 8);
    }
}
