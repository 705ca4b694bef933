package com.rsa.cryptoj.provider;

public class DefaultKeyWrapper3ImplByAlgorithmOid extends DefaultKeyWrapper3 {
    public DefaultKeyWrapper3ImplByAlgorithmOid() {
        // No-argument form of DefaultKeyWrapper3, fixed to the default context (DefaultRandom.getDefault()).
        super(DefaultRandom.getDefault());
    }
}
