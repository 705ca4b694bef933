/*
 * Builds a SignerBase bound to CipherConstants.DEFAULT through a no-argument constructor.
 */
package com.rsa.cryptoj.provider;

public class SignerImpl 
	extends SignerBase 
{
	public SignerImpl ()
	{
		super (CipherConstants.DEFAULT);
	}
}
