/*
 * A CipherAlgorithm whose encryptor and decryptor are both Mode.factoryE, while its key generator
 * is Mode.factoryA.
 */
package com.rsa.cryptoj.provider;

final class EvaluationStrategyE extends CipherAlgorithm
{
    EvaluationStrategyE(String name)
    {
        super(name);
    }

    Mode createEncryptor()
    {
        return Mode.factoryE;
    }

    Mode createDecryptor()
    {
        return Mode.factoryE;
    }

    Mode createKeyGenerator()
    {
        return Mode.factoryA;
    }
}
