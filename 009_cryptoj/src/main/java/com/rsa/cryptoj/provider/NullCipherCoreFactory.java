/*
 * Factory whose create call returns null rather than any BlockCipherCore instance.
 */
package com.rsa.cryptoj.provider;

final class NullCipherCoreFactory 
	extends ImplFactory 
{
	BlockCipherCore create () 
	{
		return null;
	}
}
