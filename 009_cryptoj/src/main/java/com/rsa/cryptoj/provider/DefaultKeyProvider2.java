/*
 * Fixes MacBase to HashAlgorithms.DEFAULT so it needs no constructor arguments.
 */
package com.rsa.cryptoj.provider;

public class DefaultKeyProvider2 extends MacBase
{
	public DefaultKeyProvider2()
	{
		super(HashAlgorithms.DEFAULT);
	}
}
