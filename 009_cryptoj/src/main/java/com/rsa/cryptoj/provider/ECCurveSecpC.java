/*
 * Cipher entry that uses Mode.factoryL to encrypt and decrypt, and Mode.factoryA for key
 * generation.
 */
package com.rsa.cryptoj.provider;

final class ECCurveSecpC extends CipherAlgorithm
{
    ECCurveSecpC(String string)
    {
        super(string);
    }

    Mode createEncryptor() {
        return Mode.factoryL;
    }

    Mode createDecryptor() {
        return Mode.factoryL;
    }

    Mode createKeyGenerator() {
        return Mode.factoryA;
    }
}
