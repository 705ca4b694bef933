package com.rsa.cryptoj.provider;

public class DigestEngine4 extends CryptoJDefaultEngine2
{
    public DigestEngine4()
    {
    	// Adds nothing to CryptoJDefaultEngine2 except passing AlgorithmType.DEFAULT to it.
    	super(AlgorithmType.DEFAULT);
    }
}
