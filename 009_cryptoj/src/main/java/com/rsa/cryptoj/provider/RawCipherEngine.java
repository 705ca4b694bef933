/*
 * Gives DefaultBlockCipher2 the default context and adds no behavior of its own.
 */
package com.rsa.cryptoj.provider;

public class RawCipherEngine extends DefaultBlockCipher2 {

	public RawCipherEngine() {
		super(DefaultRandom.getDefault());
	}
}
