package com.rsa.cryptoj.provider;

public class PairSpec extends TlsMasterSecretKeyGenerator
{
    public PairSpec() {
        // Fixed to AlgorithmType.DEFAULT; callers cannot choose another setting through this
        // constructor.
        super(AlgorithmType.DEFAULT);
    }
}
