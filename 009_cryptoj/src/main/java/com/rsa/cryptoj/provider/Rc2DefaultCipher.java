package com.rsa.cryptoj.provider;

/**
 * RC2 cipher bound to the default context; behaviour lives in RC2CipherImpl.
 */
public class Rc2DefaultCipher extends RC2CipherImpl {
	public Rc2DefaultCipher() {
		super(DefaultRandom.getDefault());
	}
}
