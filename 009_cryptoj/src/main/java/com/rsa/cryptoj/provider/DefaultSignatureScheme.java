package com.rsa.cryptoj.provider;

public class DefaultSignatureScheme
    extends  DefaultSchemeA
{
    public DefaultSignatureScheme ()
    {
        // Binds this scheme to the Algorithm.DEFAULT implementation.
        super (Algorithm.DEFAULT);
    }
}
