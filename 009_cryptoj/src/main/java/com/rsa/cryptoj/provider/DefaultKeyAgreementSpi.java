package com.rsa.cryptoj.provider;

public class DefaultKeyAgreementSpi extends DhParametersImpl {

    public DefaultKeyAgreementSpi()
    {
        // Every instance uses HashAlgorithms.DEFAULT; nothing else is set up.
        super(HashAlgorithms.DEFAULT);
    }

}
