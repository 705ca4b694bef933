package com.rsa.cryptoj.provider;

public class DefaultDsaParameterEncoder
    extends DsaParameterEncoder
{
    public DefaultDsaParameterEncoder ()
    {
        // Binds this encoder to the Algorithm.DEFAULT implementation.
        super (Algorithm.DEFAULT);
    }
}
