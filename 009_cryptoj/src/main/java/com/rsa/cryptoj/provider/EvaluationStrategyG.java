/*
 * A CipherAlgorithm whose encryptor and decryptor are both Mode.factoryG, while its key generator
 * is Mode.factoryA.
 */
package com.rsa.cryptoj.provider;

final class EvaluationStrategyG extends CipherAlgorithm
{
    EvaluationStrategyG(String name)
    {
        super(name);
    }

    Mode createEncryptor()
    {
        return Mode.factoryG;
    }

    Mode createDecryptor()
    {
        return Mode.factoryG;
    }

    Mode createKeyGenerator()
    {
        return Mode.factoryA;
    }
}
