/*
 * PBEKeyFactory set up for TRIPLE_DES under the name DESede, whose secret generation and key-spec
 * lookup always throw InvalidKeySpecException; only createKey does work, passing the inherited
 * context to engine.create.
 */
package com.rsa.cryptoj.provider;

import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;

public class TripleDesPbeKeyFactory 
	extends PBEKeyFactory 
{
	
	public TripleDesPbeKeyFactory () 
	{
		// The no-argument form passes DefaultRandom.getDefault() as the context.
		this (DefaultRandom.getDefault());
	}
	
	
	public TripleDesPbeKeyFactory (FipsContext ctx) 
	{
		super (CipherAlgorithm.TRIPLE_DES, "DESede", ctx);
	}
	
	
	public SecretKey engineGenerateSecret (KeySpec keySpec) 
		throws InvalidKeySpecException 
	{
		throw new InvalidKeySpecException ("The specified key is invalid.");
	}
	
	
	protected KeySpec engineGetKeySpec (SecretKey key, Class keySpec) 
		throws InvalidKeySpecException 
	{
		throw new InvalidKeySpecException ("The specified key is invalid.");
	}

	
	protected BigNumber createKey ()
	{
		// Delegates to the engine with the context.
		return engine.create (context);
	}
}
