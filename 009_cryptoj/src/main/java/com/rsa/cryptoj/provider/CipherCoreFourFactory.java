/*
 * Factory whose create call returns a new CipherCoreFour as its BlockCipherCore.
 */
package com.rsa.cryptoj.provider;

final class CipherCoreFourFactory 
	extends ImplFactory 
{
	
	BlockCipherCore create () 
	{
		return new CipherCoreFour ();
	}
}
