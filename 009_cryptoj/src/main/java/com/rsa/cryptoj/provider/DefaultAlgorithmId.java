/*
 * Binds AlgorithmIdBase to AlgorithmId2.DEFAULT_ID through a no-argument constructor.
 */
package com.rsa.cryptoj.provider;

public class DefaultAlgorithmId extends AlgorithmIdBase {
	public DefaultAlgorithmId() {
		super(AlgorithmId2.DEFAULT_ID);
	}
}
