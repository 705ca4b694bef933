/*
 * Factory whose create call returns a new SymmetricKeyInfo as its BlockCipherCore.
 */
package com.rsa.cryptoj.provider;

final class SymmetricKeyInfoFactory 
	extends ImplFactory 
{
	BlockCipherCore create () 
	{
		return new SymmetricKeyInfo ();
	}
}
