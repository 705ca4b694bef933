/*
 * A CipherAlgorithm whose encryptor and decryptor are both Mode.factoryF, while its key generator
 * is Mode.factoryA.
 */
package com.rsa.cryptoj.provider;

final class EvaluationStrategyF extends CipherAlgorithm
{
    EvaluationStrategyF(String name)
    {
        super(name);
    }

    Mode createEncryptor()
    {
        return Mode.factoryF;
    }

    Mode createDecryptor()
    {
        return Mode.factoryF;
    }

    Mode createKeyGenerator()
    {
        return Mode.factoryA;
    }
}
