package com.rsa.cryptoj.registry;

/**
 * Runs the inherited OAEP test logic against ClassRefs3.RSA.
 */
public class RsaOaepTest extends RsaOaepTestBase
{
	public RsaOaepTest() {
		super( ClassRefs3.RSA );
	}
}
