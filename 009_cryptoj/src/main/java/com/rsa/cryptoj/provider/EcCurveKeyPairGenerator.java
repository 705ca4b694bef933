package com.rsa.cryptoj.provider;

public class EcCurveKeyPairGenerator 
	extends KeyPairBase 
{
	
	public EcCurveKeyPairGenerator () 
	{
		this (DefaultRandom.create ());
	}
	
	
	public EcCurveKeyPairGenerator (FipsContext ctx) 
	{
		super ("EC", CipherType.DEFAULT, ctx);
		
		// Wipes the implementation the superclass set up before replacing it with one built for
		// curve.
		ArrayWiper.wipe (implementation);
		implementation = ImplFactory.getInstance (AlgorithmId3.EC, ImplementationType.DEFAULT).createFor (curve);
	}
}
