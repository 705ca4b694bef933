package com.rsa.cryptoj.provider;

public class DefaultRc2Cipher extends Rc2Cipher {
	public DefaultRc2Cipher() {
		// Always passes the default context (DefaultRandom.getDefault()); this is the only constructor.
		super(DefaultRandom.getDefault());
	}
}
