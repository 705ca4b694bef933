package com.rsa.cryptoj.provider;

public class DigestEngine4 extends CryptoJDefaultEngine2
{
    public DigestEngine4()
    {
    	// Adds nothing to CryptoJDefaultEngine2 except passing the default context to it.
    	super(DefaultRandom.getDefault());
    }
}
