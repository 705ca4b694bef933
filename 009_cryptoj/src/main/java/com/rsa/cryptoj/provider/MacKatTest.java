/*
 * Passes AlgorithmOid.CONTEXT to MacKatBase and takes no other configuration.
 */
package com.rsa.cryptoj.provider;

public class MacKatTest extends MacKatBase {

	/**
	 * Constructor.
	 */
	public MacKatTest() {
		super(AlgorithmOid.CONTEXT);
	}

}
