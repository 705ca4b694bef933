package com.rsa.cryptoj.provider;

public class DefaultSeedSourceByAlgorithmInfo extends BaseSeedSource {

    /**
     * Default constructor for building a BaseSeedSource with the default AlgorithmInfo.
     */
    public DefaultSeedSourceByAlgorithmInfo() {
        // Binds the base seed source to DefaultRandom.getDefault().
        super(DefaultRandom.getDefault());
    }
}
