package com.rsa.cryptoj.provider;

/**
 * {@link MacEngineBase} with the default algorithm type and a public
 * no-argument constructor.
 */
public class DefaultMacEngine extends MacEngineBase {

	public DefaultMacEngine() {
		// The no-argument form always passes AlgorithmType.DEFAULT.
		super(AlgorithmType.DEFAULT);
	}
}
