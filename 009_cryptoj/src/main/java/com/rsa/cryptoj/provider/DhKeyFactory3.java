/*
 * A public no-arg subclass that builds its HashAlgorithmBase with Algorithm.DEFAULT.
 */
package com.rsa.cryptoj.provider;

public class DhKeyFactory3 extends HashAlgorithmBase
{
	public DhKeyFactory3()
	{
		super(Algorithm.DEFAULT);
	}
}
