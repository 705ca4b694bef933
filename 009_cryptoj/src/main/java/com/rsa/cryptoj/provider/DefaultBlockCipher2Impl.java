/*
 * Gives DefaultBlockCipher2 a public no-argument constructor that passes
 * DefaultRandom.getDefault() upward.
 */
package com.rsa.cryptoj.provider;

public class DefaultBlockCipher2Impl extends DefaultBlockCipher2 {
	/**
	 *  The constructor
	 */
	public DefaultBlockCipher2Impl(){
		super(DefaultRandom.getDefault());
	}
}
