package com.rsa.cryptoj.provider;

public class DefaultKeyAgreementSpi extends DhParametersImpl {

    public DefaultKeyAgreementSpi()
    {
        // Every instance uses the default context; nothing else is set up.
        super(DefaultRandom.getDefault());
    }

}
