package com.rsa.cryptoj.provider;

public class MgfDefault extends DefaultRandomEngine
{
    /**
     * Creates a new engine.
     */
    public MgfDefault()
    {
        // All behaviour comes from the superclass, fixed to the default context (DefaultRandom.getDefault()).
        super(DefaultRandom.getDefault());
    }

}
