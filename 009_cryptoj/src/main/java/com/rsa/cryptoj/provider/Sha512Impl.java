package com.rsa.cryptoj.provider;

public class Sha512Impl 
	extends Sha512Base 
{
	
    /**
     * Passes AlgorithmId2.DEFAULT to Sha512Base and adds no behavior of its own.
     */
    public Sha512Impl () 
    {
		super (AlgorithmId2.DEFAULT);
	}
}
