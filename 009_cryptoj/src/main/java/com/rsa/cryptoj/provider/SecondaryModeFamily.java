/*
 * Cipher algorithm that takes both encryptor and decryptor modes from Mode.factoryJ and its
 * key-generator mode from Mode.factoryA.
 */
package com.rsa.cryptoj.provider;

final class SecondaryModeFamily extends CipherAlgorithm {
    SecondaryModeFamily(final String s) {
        super(s);
    }

    @Override
    Mode createEncryptor() {
        return Mode.factoryJ;
    }

    @Override
    Mode createDecryptor() {
        return Mode.factoryJ;
    }

    @Override
    Mode createKeyGenerator() {
        return Mode.factoryA;
    }
}
