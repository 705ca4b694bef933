/*
 * Fixes SignerBase to AlgorithmInfo.DEFAULT for no-argument construction; behaviour is inherited.
 */
package com.rsa.cryptoj.provider;

public class DefaultEngineProvider extends SignerBase
{
	public DefaultEngineProvider()
	{
		super(AlgorithmInfo.DEFAULT);
	}
}
