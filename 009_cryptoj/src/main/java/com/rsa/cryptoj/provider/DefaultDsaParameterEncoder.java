package com.rsa.cryptoj.provider;

public class DefaultDsaParameterEncoder
    extends DsaParameterEncoder
{
    public DefaultDsaParameterEncoder ()
    {
        // Binds this encoder to the the default context implementation.
        super(DefaultRandom.getDefault());
    }
}
