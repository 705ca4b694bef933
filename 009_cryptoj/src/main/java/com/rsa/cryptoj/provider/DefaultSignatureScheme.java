package com.rsa.cryptoj.provider;

public class DefaultSignatureScheme
    extends  DefaultSchemeA
{
    public DefaultSignatureScheme ()
    {
        // Binds this scheme to the default context implementation.
        super(DefaultRandom.getDefault());
    }
}
