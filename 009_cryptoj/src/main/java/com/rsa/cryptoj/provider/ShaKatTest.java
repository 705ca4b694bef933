/*
 * Passes AlgorithmOid.CONTEXT to ShaKatBase and takes no other configuration.
 */
package com.rsa.cryptoj.provider;

public class ShaKatTest extends ShaKatBase {

	/**
	 * Constructor.
	 */
	public ShaKatTest() {
		super(AlgorithmOid.CONTEXT);
	}

}
