/*
 * Passes AlgorithmOid.CONTEXT to HmacKatBase and takes no other configuration.
 */
package com.rsa.cryptoj.provider;

public class HmacKatTest extends HmacKatBase {

	/**
	 * Constructor.
	 */
	public HmacKatTest() {
		super(AlgorithmOid.CONTEXT);
	}

}
