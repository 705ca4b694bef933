/*
 * Passes AlgorithmOid.CONTEXT to ExtKeyBase and takes no other configuration.
 */
package com.rsa.cryptoj.provider;

public class EcdhKatTest extends ExtKeyBase {

	/**
	 * Constructor.
	 */
	public EcdhKatTest() {
		super(AlgorithmOid.CONTEXT);
	}

}
