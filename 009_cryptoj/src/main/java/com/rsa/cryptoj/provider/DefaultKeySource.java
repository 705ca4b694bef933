package com.rsa.cryptoj.provider;

public class DefaultKeySource extends BaseKeySource {

    /**
     * Default constructor for building a BaseKeySource with the default AlgorithmInfo.
     */
    public DefaultKeySource() {
        // Binds the base key source to the default context.
        super(DefaultRandom.getDefault());
    }
}
