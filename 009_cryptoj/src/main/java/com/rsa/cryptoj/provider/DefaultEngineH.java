/*
 * MacBase subclass constructed with CipherConstants.DEFAULT and no further setup.
 */
package com.rsa.cryptoj.provider;

public class DefaultEngineH extends MacBase
{

	public DefaultEngineH()
	{
		super(CipherConstants.DEFAULT);
	}

}
