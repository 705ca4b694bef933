/*
 * Passes AlgorithmId2.CONTEXT to Rc4KatBase and takes no other configuration.
 */
package com.rsa.cryptoj.provider;

public class Rc4KatTest extends Rc4KatBase {

	/**
	 * Constructor.
	 */
	public Rc4KatTest() {
		super(AlgorithmId2.CONTEXT);
	}

}
