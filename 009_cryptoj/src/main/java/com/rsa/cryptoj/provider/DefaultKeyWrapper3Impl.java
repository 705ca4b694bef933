/*
 * Gives DefaultKeyWrapper3 a public no-argument constructor that passes DefaultRandom.getDefault()
 * upward.
 */
package com.rsa.cryptoj.provider;

public class DefaultKeyWrapper3Impl extends DefaultKeyWrapper3 {
	/**
	 * Constructor
	 */
	public DefaultKeyWrapper3Impl() {
		super(DefaultRandom.getDefault());
	}
}
