/*
 * KeyAgreementEngine2, fixed to AlgorithmType.DEFAULT by a no-argument constructor.
 */
package com.rsa.cryptoj.provider;

public class DefaultKeyAgreementAlgorithm extends KeyAgreementEngine2 {
	public DefaultKeyAgreementAlgorithm() {
		super(AlgorithmType.DEFAULT);
	}
}
