/*
 * Gives the block engine base a public no-argument constructor bound to CipherConstants.DEFAULT.
 */
package com.rsa.cryptoj.provider;

public class CipherSpi2 extends BaseBlockEngine {
	public CipherSpi2() {
		super(CipherConstants.DEFAULT);
	}
}
