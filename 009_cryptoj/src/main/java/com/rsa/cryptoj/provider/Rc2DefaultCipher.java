package com.rsa.cryptoj.provider;

/**
 * RC2 cipher bound to CipherConstants.DEFAULT_KIND; behaviour lives in RC2CipherImpl.
 */
public class Rc2DefaultCipher extends RC2CipherImpl {
	public Rc2DefaultCipher() {
		super(CipherConstants.DEFAULT_KIND);
	}
}
