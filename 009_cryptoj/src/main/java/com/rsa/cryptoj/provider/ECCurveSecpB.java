package com.rsa.cryptoj.provider;

/**
 * Encryption uses factoryM; decryption and key generation share factoryA.
 */
final class ECCurveSecpB extends CipherAlgorithm
{
    ECCurveSecpB(String string)
    {
        super(string);
    }

    CipherFactory2 createEncryptor() {
        return CipherFactory2.factoryM;
    }

    CipherFactory2 createDecryptor() {
        return CipherFactory2.factoryA;
    }

    CipherFactory2 createKeyGenerator() {
        return CipherFactory2.factoryA;
    }
}
