package com.rsa.cryptoj.provider;

public class EcKeyPairGenerator 
	extends KeyPairBase 
{
	
	public EcKeyPairGenerator () 
	{
		this (DefaultRandom.create ());
	}
	
	
	public EcKeyPairGenerator (FipsContext ctx) 
	{
		super ("EC", CipherType.DEFAULT, ctx);
		
		// Wipes the implementation the superclass set up before replacing it with one built for
		// curve.
		ArrayWiper.wipe (implementation);
		implementation = ImplFactory.getInstance (AlgorithmId3.EC, ImplementationType.DEFAULT).createFor (curve);
	}
}
