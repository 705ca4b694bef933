package com.rsa.cryptoj.provider;

/**
 * The DESX secret key, as BwCipherFactory, Mode's DESX slot (factoryL) in the first commit, makes it
 * (the tree lacks this class; written as the DESX key DesFamilyKey holds): 192 bits, a DES key and
 * two whitening keys.
 */
final class BwBigNumber extends DesFamilyKey {

    BwBigNumber() {
        super(CipherAlgorithm.DESX, 192, 192, 8);
    }
}
