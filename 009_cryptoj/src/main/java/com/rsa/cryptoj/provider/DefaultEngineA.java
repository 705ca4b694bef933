package com.rsa.cryptoj.provider;

public class DefaultEngineA extends DefaultRandomEngine3
{

	public DefaultEngineA()
	{
		// Passes CipherConstants.DEFAULT to the superclass; no other setup is done.
		super(CipherConstants.DEFAULT);
	}

}
