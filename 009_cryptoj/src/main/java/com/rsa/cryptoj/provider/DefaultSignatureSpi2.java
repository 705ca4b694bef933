/*
 * Signature SPI fixed to AlgorithmInfo.DEFAULT, with a public no-argument constructor.
 */
package com.rsa.cryptoj.provider;

public class DefaultSignatureSpi2 extends SignatureSpiBase {

	public DefaultSignatureSpi2() {
		super(AlgorithmInfo.DEFAULT);
	}
}
