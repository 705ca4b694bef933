/*
 * Factory whose create call returns a new CipherCoreSix as its BlockCipherCore.
 */
package com.rsa.cryptoj.provider;

final class CipherCoreSixFactory 
	extends ImplFactory 
{
	BlockCipherCore create () 
	{
		return new CipherCoreSix ();
	}
}
