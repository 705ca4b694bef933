package com.rsa.cryptoj.provider;

/**
 * KeyType2's DSA (the tree lacks it; written as its siblings SecondaryCipherMode, RSA, and
 * PrimaryCipherMode, EC): the Java and native factories make the DSA private key object, PKCS #11
 * has none.
 */
final class DsaKeyType extends KeyType2 {

    DsaKeyType(String name) {
        super(name);
    }

    KeyFactoryLoader getKeyFactory() {
        return KeyFactoryLoader.DSA_KEY;
    }

    KeyFactoryLoader getKeyPairGenerator() {
        return KeyFactoryLoader.DSA_KEY;
    }

    KeyFactoryLoader getParamGenerator() {
        return KeyFactoryLoader.NONE;
    }
}
