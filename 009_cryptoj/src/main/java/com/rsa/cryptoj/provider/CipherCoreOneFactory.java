/*
 * Factory whose create call returns a new CipherCoreOne as its BlockCipherCore.
 */
package com.rsa.cryptoj.provider;

final class CipherCoreOneFactory 
	extends ImplFactory 
{
	
	BlockCipherCore create () 
	{
		return new CipherCoreOne ();
	}
}
