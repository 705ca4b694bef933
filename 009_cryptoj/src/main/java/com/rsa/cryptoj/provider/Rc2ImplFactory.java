/*
 * Factory whose create call returns a new RC2Engine2 as its BlockCipherCore.
 */
package com.rsa.cryptoj.provider;

final class Rc2ImplFactory 
	extends ImplFactory 
{
	
	BlockCipherCore create () 
	{
		return new RC2Engine2 ();
	}
}
