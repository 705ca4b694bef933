/*
 * Passes CipherConstants.CONTEXT to DsaKatBase and takes no other configuration.
 */
package com.rsa.cryptoj.provider;

public class DsaKatTest extends DsaKatBase {

	/**
	 * Constructor.
	 */
	public DsaKatTest() {
		super(CipherConstants.CONTEXT);
	}

}
