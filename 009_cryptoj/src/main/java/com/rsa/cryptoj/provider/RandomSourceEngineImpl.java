package com.rsa.cryptoj.provider;

/**
 * The default random engine.
 */
public class RandomSourceEngineImpl extends DefaultRandomSourceEngine
{
    /**
     * Build the engine.
     */
    public RandomSourceEngineImpl()
    {
        // Builds the default engine under the RANDOM cipher constant.
        super(DefaultRandom.getDefault());
    }
}
