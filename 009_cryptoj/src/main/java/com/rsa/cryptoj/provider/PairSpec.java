package com.rsa.cryptoj.provider;

public class PairSpec extends TlsMasterSecretKeyGenerator
{
    public PairSpec() {
        // Fixed to the default context; callers cannot choose another setting through this
        // constructor.
        super(DefaultRandom.getDefault());
    }
}
