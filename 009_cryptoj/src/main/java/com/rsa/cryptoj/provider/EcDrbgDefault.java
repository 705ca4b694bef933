package com.rsa.cryptoj.provider;

/**
 * This class only passes the default context to HmacSha256Engine.
 */
public class EcDrbgDefault extends HmacSha256Engine {

	/**
	 * Constructor
	 */
	public EcDrbgDefault() {
		super(DefaultRandom.getDefault());
	}
}
