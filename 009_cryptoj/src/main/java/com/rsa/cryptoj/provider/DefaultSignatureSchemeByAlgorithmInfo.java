package com.rsa.cryptoj.provider;

public class DefaultSignatureSchemeByAlgorithmInfo extends DefaultSchemeA
{
    public DefaultSignatureSchemeByAlgorithmInfo()
    {
        // Ties this scheme to the default context.
        super(DefaultRandom.getDefault());
    }
}
