package com.rsa.cryptoj.provider;

/**
 * Engine configured with AlgorithmInfo.DEFAULT_INFO; behaviour lives in CryptoJDefaultEngine2.
 */
public class DefaultEngineImpl extends CryptoJDefaultEngine2
{
	public DefaultEngineImpl()
	{
		super(AlgorithmInfo.DEFAULT_INFO);
	}
}
