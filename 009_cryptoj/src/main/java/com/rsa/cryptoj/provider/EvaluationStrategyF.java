package com.rsa.cryptoj.provider;

/**
 * Encryption and decryption share factoryF, and key generation uses factoryA.
 */
final class EvaluationStrategyF extends EnumFamily
{
    EvaluationStrategyF(String name)
    {
        super(name);
    }

    CipherFactory2 createEncryptor()
    {
        return CipherFactory2.factoryF;
    }

    CipherFactory2 createDecryptor()
    {
        return CipherFactory2.factoryF;
    }

    CipherFactory2 createKeyGenerator()
    {
        return CipherFactory2.factoryA;
    }
}
