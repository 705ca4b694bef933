package com.rsa.cryptoj.provider;

public class DefaultDsaParams extends DsaParameterEncoder
{
    public DefaultDsaParams()
    {
        // Binds the DSA parameters engine to the default context and adds nothing else.
        super(DefaultRandom.getDefault());
    }
}
