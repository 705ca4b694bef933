/*
 * A CipherAlgorithm whose encryptor and decryptor are both Mode.factoryB, while its key generator
 * is Mode.factoryA.
 */
package com.rsa.cryptoj.provider;

final class EvaluationStrategyB extends CipherAlgorithm
{
    EvaluationStrategyB(String name)
    {
        super(name);
    }

    Mode createEncryptor()
    {
        return Mode.factoryB;
    }

    Mode createDecryptor()
    {
        return Mode.factoryB;
    }

    Mode createKeyGenerator()
    {
        return Mode.factoryA;
    }
}
