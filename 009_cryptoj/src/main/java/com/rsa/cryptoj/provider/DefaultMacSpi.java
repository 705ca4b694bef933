package com.rsa.cryptoj.provider;

public class DefaultMacSpi extends SignEngineBase {

    public  DefaultMacSpi()
    {
        // Every instance uses the default context; nothing else is set up.
        super(DefaultRandom.getDefault());
    }
}
