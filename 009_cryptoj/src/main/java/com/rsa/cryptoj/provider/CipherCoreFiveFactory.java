/*
 * Factory whose create call returns a new CipherCoreFive as its BlockCipherCore.
 */
package com.rsa.cryptoj.provider;

final class CipherCoreFiveFactory 
	extends ImplFactory 
{
	BlockCipherCore create () 
	{
		return new CipherCoreFive ();
	}
}
