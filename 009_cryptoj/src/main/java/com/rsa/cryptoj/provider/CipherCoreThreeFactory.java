/*
 * Factory whose create call returns a new CipherCoreThree as its BlockCipherCore.
 */
package com.rsa.cryptoj.provider;

final class CipherCoreThreeFactory 
	extends ImplFactory
{
	BlockCipherCore create ()
	{
		return new CipherCoreThree ();
	}
}
