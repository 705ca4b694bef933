package com.rsa.cryptoj.provider;

/**
 * {@link MacEngineBase} with the default algorithm type and a public
 * no-argument constructor.
 */
public class DefaultMacEngineByAlgorithmType extends MacEngineBase {

	public DefaultMacEngineByAlgorithmType() {
		// The no-argument form always passes AlgorithmType.DEFAULT.
		super(AlgorithmType.DEFAULT);
	}
}
