package com.rsa.cryptoj.provider;

public class Sha512Impl 
	extends VerifierBase 
{
	
    /**
     * Passes the default context to VerifierBase and adds no behavior of its own.
     */
    public Sha512Impl () 
    {
		super(DefaultRandom.getDefault());
	}
}
