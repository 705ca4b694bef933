package com.rsa.cryptoj.provider;

/**
 * Encryption and decryption both use factoryL; key generation uses factoryA.
 */
final class ECCurveSecpC extends CipherAlgorithm
{
    ECCurveSecpC(String string)
    {
        super(string);
    }

    CipherFactory2 createEncryptor() {
        return CipherFactory2.factoryL;
    }

    CipherFactory2 createDecryptor() {
        return CipherFactory2.factoryL;
    }

    CipherFactory2 createKeyGenerator() {
        return CipherFactory2.factoryA;
    }
}
