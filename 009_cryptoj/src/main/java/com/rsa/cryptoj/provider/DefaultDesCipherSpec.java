package com.rsa.cryptoj.provider;

/**
 * {@link DesCipherSpec} with the default algorithm identifier and a public
 * no-argument constructor.
 */
public class DefaultDesCipherSpec extends DesCipherSpec {

	public DefaultDesCipherSpec() {
		// The no-argument form always passes the default context (DefaultRandom.getDefault()).
		super(DefaultRandom.getDefault());
	}
}
