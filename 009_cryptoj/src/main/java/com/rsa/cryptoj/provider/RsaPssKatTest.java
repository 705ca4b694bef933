/*
 * Passes AlgorithmId2.CONTEXT to RsaPssKatBase and takes no other configuration.
 */
package com.rsa.cryptoj.provider;

public class RsaPssKatTest extends RsaPssKatBase {
	
	/**
	 * Constructor.
	 */
	public RsaPssKatTest() {
		super(AlgorithmId2.CONTEXT);
	}

}
