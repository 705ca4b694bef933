/*
 * A CipherAlgorithm whose encryptor and decryptor are both Mode.factoryH, while its key generator
 * is Mode.factoryA.
 */
package com.rsa.cryptoj.provider;

final class EvaluationStrategyH extends CipherAlgorithm
{
    EvaluationStrategyH(String name)
    {
        super(name);
    }

    Mode createEncryptor()
    {
        return Mode.factoryH;
    }

    Mode createDecryptor()
    {
        return Mode.factoryH;
    }

    Mode createKeyGenerator()
    {
        return Mode.factoryA;
    }
}
