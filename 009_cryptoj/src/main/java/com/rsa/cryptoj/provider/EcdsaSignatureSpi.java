/*
 * A signature SPI whose whole behaviour comes from TrBase with AlgorithmOid.DEFAULT.
 */
package com.rsa.cryptoj.provider;

public class EcdsaSignatureSpi extends TrBase
{
	public EcdsaSignatureSpi()
	{
		super(AlgorithmOid.DEFAULT);
	}
}
