package com.rsa.cryptoj.provider;

public class DefaultMacSpi extends SignEngineBase {

    public  DefaultMacSpi()
    {
        // Every instance uses AlgorithmType.DEFAULT; nothing else is set up.
        super(AlgorithmType.DEFAULT);
    }
}
