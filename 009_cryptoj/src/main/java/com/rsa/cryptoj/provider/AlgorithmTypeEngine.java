package com.rsa.cryptoj.provider;

/**
 * Engine for defining algorithm type.
 */
public class AlgorithmTypeEngine extends EngineBase
{
    /**
     * Construct the engine.
     */
    public AlgorithmTypeEngine()
    {
        // Binds this engine to the default algorithm type.
        super(AlgorithmType2.DEFAULT);
    }
}
