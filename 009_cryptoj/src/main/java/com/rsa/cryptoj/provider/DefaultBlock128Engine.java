package com.rsa.cryptoj.provider;

/**
 * {@link Block128Engine} with the default hash algorithm and a public
 * no-argument constructor.
 */
public class DefaultBlock128Engine extends Block128Engine {

	public DefaultBlock128Engine() {
		// The no-argument form always passes the default context.
		super(DefaultRandom.getDefault());
	}
}
