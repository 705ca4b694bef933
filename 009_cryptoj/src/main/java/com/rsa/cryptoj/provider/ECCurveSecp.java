package com.rsa.cryptoj.provider;

/**
 * Encryption uses factoryN; decryption and key generation share factoryA.
 */
final class ECCurveSecp extends CipherAlgorithm
{
    ECCurveSecp(String string)
    {
        super(string);
    }

    CipherFactory2 createEncryptor() {
        return CipherFactory2.factoryN;
    }

    CipherFactory2 createDecryptor() {
        return CipherFactory2.factoryA;
    }

    CipherFactory2 createKeyGenerator() {
        return CipherFactory2.factoryA;
    }
}
