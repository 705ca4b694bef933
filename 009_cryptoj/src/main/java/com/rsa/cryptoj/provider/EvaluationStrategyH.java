package com.rsa.cryptoj.provider;

/**
 * Encryption and decryption share factoryH, and key generation uses factoryA.
 */
final class EvaluationStrategyH extends EnumFamily
{
    EvaluationStrategyH(String name)
    {
        super(name);
    }

    CipherFactory2 createEncryptor()
    {
        return CipherFactory2.factoryH;
    }

    CipherFactory2 createDecryptor()
    {
        return CipherFactory2.factoryH;
    }

    CipherFactory2 createKeyGenerator()
    {
        return CipherFactory2.factoryA;
    }
}
