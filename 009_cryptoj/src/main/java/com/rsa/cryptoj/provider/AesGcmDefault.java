package com.rsa.cryptoj.provider;

/**
 * Test class fixed to the default context; behaviour lives in AesGcmKatTest.
 */
public class AesGcmDefault extends AesGcmKatTest {
	public AesGcmDefault() {
		super(DefaultRandom.getDefault());
	}
}
