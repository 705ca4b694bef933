package com.rsa.cryptoj.provider;

public class RsaOaepKatTest extends DefaultRandomEngine3 {

	/**
	 * Constructor.
	 */
	public RsaOaepKatTest() {
		// Uses the shared the default context; no context can be passed in.
		super(DefaultRandom.getDefault());
	}

}
