/*
 * A public no-arg subclass that passes AlgorithmOid.DEFAULT to its OidBase base.
 */
package com.rsa.cryptoj.provider;

public class KeyFactoryE extends OidBase
{
	public KeyFactoryE()
	{
		super(AlgorithmOid.DEFAULT);
	}
}
