/*
 * Cipher entry whose encryptor is Mode.factoryM, while its decryptor and key generator are both
 * Mode.factoryA.
 */
package com.rsa.cryptoj.provider;

final class ECCurveSecpB extends CipherAlgorithm
{
    ECCurveSecpB(String string)
    {
        super(string);
    }

    Mode createEncryptor() {
        return Mode.factoryM;
    }

    Mode createDecryptor() {
        return Mode.factoryA;
    }

    Mode createKeyGenerator() {
        return Mode.factoryA;
    }
}
