/*
 * Gives the engine base a public no-argument constructor bound to Algorithm.DEFAULT.
 */
package com.rsa.cryptoj.provider;

public class MessageDigestSpi2 extends SpiEngine {
	public MessageDigestSpi2() {
		super(Algorithm.DEFAULT);
	}
}
