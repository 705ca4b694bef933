package com.rsa.cryptoj.provider;

/**
 * Encryption and decryption share factoryE, and key generation uses factoryA.
 */
final class EvaluationStrategyE extends EnumFamily
{
    EvaluationStrategyE(String name)
    {
        super(name);
    }

    CipherFactory2 createEncryptor()
    {
        return CipherFactory2.factoryE;
    }

    CipherFactory2 createDecryptor()
    {
        return CipherFactory2.factoryE;
    }

    CipherFactory2 createKeyGenerator()
    {
        return CipherFactory2.factoryA;
    }
}
