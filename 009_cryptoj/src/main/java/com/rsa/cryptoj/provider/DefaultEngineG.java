/*
 * ConfigurableEngine subclass constructed with AlgorithmId2.DEFAULT and adding no behaviour.
 */
package com.rsa.cryptoj.provider;

public class DefaultEngineG extends ConfigurableEngine
{

	public DefaultEngineG()
	{
		super(AlgorithmId2.DEFAULT);
	}

}
