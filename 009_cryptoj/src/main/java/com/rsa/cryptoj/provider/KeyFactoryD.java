/*
 * A public no-arg subclass that passes AlgorithmId2.DEFAULT to its BaseDigestEngine base.
 */
package com.rsa.cryptoj.provider;

public class KeyFactoryD extends BaseDigestEngine
{
	public KeyFactoryD()
	{
		super(AlgorithmId2.DEFAULT);
	}
}
