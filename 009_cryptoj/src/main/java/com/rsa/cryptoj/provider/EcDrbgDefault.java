package com.rsa.cryptoj.provider;

import com.rsa.cryptoj.j.kQ;

/**
 * This class only passes the default context to kQ, the RC2 secret-key factory.
 */
public class EcDrbgDefault extends kQ {

	/**
	 * Constructor
	 */
	public EcDrbgDefault() {
		super(DefaultRandom.getDefault());
	}
}
