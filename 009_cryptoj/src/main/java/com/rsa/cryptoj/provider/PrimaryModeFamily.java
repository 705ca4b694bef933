/*
 * Cipher algorithm that takes its encryptor mode from Mode.factoryI and both its decryptor and
 * key-generator modes from Mode.factoryA.
 */
package com.rsa.cryptoj.provider;

final class PrimaryModeFamily extends CipherAlgorithm {
    PrimaryModeFamily(final String s) {
        super(s);
    }

    @Override
    Mode createEncryptor() {
        return Mode.factoryI;
    }

    @Override
    Mode createDecryptor() {
        return Mode.factoryA;
    }

    @Override
    Mode createKeyGenerator() {
        return Mode.factoryA;
    }
}
