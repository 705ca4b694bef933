package com.rsa.cryptoj.provider;

public class DefaultRc2Cipher extends Rc2Cipher {
	public DefaultRc2Cipher() {
		// Always passes AlgorithmOid.DEFAULT; this is the only constructor.
		super(AlgorithmOid.DEFAULT);
	}
}
