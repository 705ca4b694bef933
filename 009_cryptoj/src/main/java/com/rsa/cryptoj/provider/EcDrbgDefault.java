package com.rsa.cryptoj.provider;

/**
 * This class only passes Algorithm.DEFAULT to HmacSha256Engine.
 */
public class EcDrbgDefault extends HmacSha256Engine {

	/**
	 * Constructor
	 */
	public EcDrbgDefault() {
		super(Algorithm.DEFAULT);
	}
}
