package com.rsa.cryptoj.provider;

/**
 * RC2 cipher bound to the default context; behaviour lives in Rc2Cipher.
 */
public class Rc2DefaultCipher extends Rc2Cipher {
	public Rc2DefaultCipher() {
		super(DefaultRandom.getDefault());
	}
}
