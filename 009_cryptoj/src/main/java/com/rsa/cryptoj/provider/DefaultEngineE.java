/*
 * ConfigurableEngine subclass constructed with AlgorithmOid.DEFAULT and adding no behaviour.
 */
package com.rsa.cryptoj.provider;

public class DefaultEngineE extends ConfigurableEngine
{

	public DefaultEngineE()
	{
		super(AlgorithmOid.DEFAULT);
	}

}
