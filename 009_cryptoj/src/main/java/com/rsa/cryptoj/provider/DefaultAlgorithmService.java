/*
 * Binds AlgorithmServiceBase to Algorithm.DEFAULT_ALGORITHM through a no-argument constructor.
 */
package com.rsa.cryptoj.provider;

public class DefaultAlgorithmService extends AlgorithmServiceBase {
	public DefaultAlgorithmService() {
		super(Algorithm.DEFAULT_ALGORITHM);
	}
}
