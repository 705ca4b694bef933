/*
 * Gives the base engine a public no-argument constructor bound to Algorithm.DEFAULT.
 */
package com.rsa.cryptoj.provider;

public class DigestSpi extends BaseEngine {
	public DigestSpi() {
		super(Algorithm.DEFAULT);
	}
}
