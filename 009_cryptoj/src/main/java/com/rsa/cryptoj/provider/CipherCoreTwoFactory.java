/*
 * Factory whose create call returns a new CipherCoreTwo as its BlockCipherCore.
 */
package com.rsa.cryptoj.provider;

final class CipherCoreTwoFactory 
	extends ImplFactory 
{
	BlockCipherCore create () 
	{
		return new CipherCoreTwo ();
	}
}
