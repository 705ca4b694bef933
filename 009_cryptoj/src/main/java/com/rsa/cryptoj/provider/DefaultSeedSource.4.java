package com.rsa.cryptoj.provider;

public class DefaultSeedSource extends BaseSeedSource {

    /**
     * Default constructor for building a BaseSeedSource with the default AlgorithmInfo.
     */
    public DefaultSeedSource() {
        // Binds the base seed source to AlgorithmInfo.DEFAULT.
        super(AlgorithmInfo.DEFAULT);
    }
}
