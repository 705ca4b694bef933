package com.rsa.cryptoj.provider;

/**
 * KeyType2's DH (the tree lacks it; written as its siblings SecondaryCipherMode, RSA, and
 * PrimaryCipherMode, EC): the Java and native factories make the DH private key object, PKCS #11
 * has none.
 */
final class DhKeyType extends KeyType2 {

    DhKeyType(String name) {
        super(name);
    }

    KeyFactoryLoader getKeyFactory() {
        return KeyFactoryLoader.DH_KEY;
    }

    KeyFactoryLoader getKeyPairGenerator() {
        return KeyFactoryLoader.DH_KEY;
    }

    KeyFactoryLoader getParamGenerator() {
        return KeyFactoryLoader.NONE;
    }
}
