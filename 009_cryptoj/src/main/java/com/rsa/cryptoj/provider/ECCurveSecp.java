/*
 * Cipher entry whose encryptor is Mode.factoryN, while its decryptor and key generator are both
 * Mode.factoryA.
 */
package com.rsa.cryptoj.provider;

final class ECCurveSecp extends CipherAlgorithm
{
    ECCurveSecp(String string)
    {
        super(string);
    }

    Mode createEncryptor() {
        return Mode.factoryN;
    }

    Mode createDecryptor() {
        return Mode.factoryA;
    }

    Mode createKeyGenerator() {
        return Mode.factoryA;
    }
}
