/*
 * SignerBase, fixed to AlgorithmType.DEFAULT by a no-argument constructor.
 */
package com.rsa.cryptoj.provider;

public class DefaultKeyPairAlgorithm extends SignerBase {
	public DefaultKeyPairAlgorithm() {
		super(AlgorithmType.DEFAULT);
	}
}
