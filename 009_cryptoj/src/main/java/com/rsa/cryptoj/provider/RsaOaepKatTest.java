package com.rsa.cryptoj.provider;

public class RsaOaepKatTest extends DefaultRandomEngine3 {

	/**
	 * Constructor.
	 */
	public RsaOaepKatTest() {
		// Uses the shared Algorithm.CONTEXT; no context can be passed in.
		super(Algorithm.CONTEXT);
	}

}
