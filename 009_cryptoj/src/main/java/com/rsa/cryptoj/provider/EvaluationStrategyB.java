package com.rsa.cryptoj.provider;

/**
 * Encryption and decryption share factoryB, and key generation uses factoryA.
 */
final class EvaluationStrategyB extends EnumFamily
{
    EvaluationStrategyB(String name)
    {
        super(name);
    }

    CipherFactory2 createEncryptor()
    {
        return CipherFactory2.factoryB;
    }

    CipherFactory2 createDecryptor()
    {
        return CipherFactory2.factoryB;
    }

    CipherFactory2 createKeyGenerator()
    {
        return CipherFactory2.factoryA;
    }
}
