/*
 * Fixes CipherSpiStandard to AlgorithmInfo.DEFAULT so it needs no constructor arguments.
 */
package com.rsa.cryptoj.provider;

public class DefaultCurveProvider extends CipherSpiStandard
{
	public DefaultCurveProvider()
	{
		super(AlgorithmInfo.DEFAULT);
	}
}
