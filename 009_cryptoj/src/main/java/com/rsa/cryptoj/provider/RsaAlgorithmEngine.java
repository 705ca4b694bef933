package com.rsa.cryptoj.provider;

/**
 * Engine to define the RSA algorithm.
 */
public class RsaAlgorithmEngine extends RsaEngineBase
{
    /**
     * Construct the engine.
     */
    public RsaAlgorithmEngine()
    {
        super(DefaultRandom.getDefault());
    }
}
