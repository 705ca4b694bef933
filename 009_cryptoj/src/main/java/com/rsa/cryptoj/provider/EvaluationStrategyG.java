package com.rsa.cryptoj.provider;

/**
 * Encryption and decryption share factoryG, and key generation uses factoryA.
 */
final class EvaluationStrategyG extends EnumFamily
{
    EvaluationStrategyG(String name)
    {
        super(name);
    }

    CipherFactory2 createEncryptor()
    {
        return CipherFactory2.factoryG;
    }

    CipherFactory2 createDecryptor()
    {
        return CipherFactory2.factoryG;
    }

    CipherFactory2 createKeyGenerator()
    {
        return CipherFactory2.factoryA;
    }
}
