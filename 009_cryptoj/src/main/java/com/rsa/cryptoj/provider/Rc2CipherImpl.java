/*
 * Gives Rc2Cipher a public no-argument constructor that passes DefaultRandom.getDefault() upward.
 */
package com.rsa.cryptoj.provider;

public class Rc2CipherImpl extends Rc2Cipher {
	/**
	 * Constructor
	 */
	public Rc2CipherImpl() {
		super(DefaultRandom.getDefault());
	}
}
