package com.rsa.cryptoj.provider;

/**
 * Mode's key factory for RC5 (the tree lacks it; written like its RC2 sibling
 * BlockParameterSpecFactory): each call returns a new RC5 key, Pkcs1Parameters.
 */
final class Rc5KeyProvider extends Mode {
    BigNumber newCipher() {
        return new Pkcs1Parameters();
    }
}
