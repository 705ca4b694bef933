/*
 * Gives AlgorithmBase a no-argument constructor fixed to Algorithms.DEFAULT.
 */
package com.rsa.cryptoj.provider;

public class DefaultAlgorithmImpl extends AlgorithmBase {
	public DefaultAlgorithmImpl() {
		super(Algorithms.DEFAULT);
	}
}
