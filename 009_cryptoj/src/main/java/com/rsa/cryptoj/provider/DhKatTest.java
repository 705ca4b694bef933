/*
 * Passes CipherConstants.CONTEXT to DhKatBase and takes no other configuration.
 */
package com.rsa.cryptoj.provider;

public class DhKatTest extends DhKatBase {

	/**
	 * Constructor.
	 */
	public DhKatTest() {
		super(CipherConstants.CONTEXT);
	}

}
