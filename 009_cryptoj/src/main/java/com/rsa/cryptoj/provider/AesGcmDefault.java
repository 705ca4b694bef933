package com.rsa.cryptoj.provider;

/**
 * Test class fixed to AlgorithmId2.DEFAULT_ID; behaviour lives in AesGcmKatTest.
 */
public class AesGcmDefault extends AesGcmKatTest {
	public AesGcmDefault() {
		super(AlgorithmId2.DEFAULT_ID);
	}
}
