package com.rsa.cryptoj.provider;

/**
 * The key factory of HMAC (the tree lacks it; written from Mode, whose factoryI it is, and
 * CipherAlgorithm.HMAC, which returns it): each call returns a new, empty HmacSecretKey.
 */
final class HmEngineProvider extends Mode {
    BigNumber newCipher() {
        return new HmacSecretKey();
    }
}
