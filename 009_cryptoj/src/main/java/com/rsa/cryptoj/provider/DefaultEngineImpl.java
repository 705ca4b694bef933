package com.rsa.cryptoj.provider;

/**
 * Engine configured with the default context; behaviour lives in CryptoJDefaultEngine2.
 */
public class DefaultEngineImpl extends CryptoJDefaultEngine2
{
	public DefaultEngineImpl()
	{
		super(DefaultRandom.getDefault());
	}
}
