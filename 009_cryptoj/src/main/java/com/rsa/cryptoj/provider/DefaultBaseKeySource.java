package com.rsa.cryptoj.provider;

/**
 * {@link BaseKeySource} with the default algorithm identifier and a public
 * no-argument constructor.
 */
public class DefaultBaseKeySource extends BaseKeySource {

	public DefaultBaseKeySource() {
		// The no-argument form always passes the default context.
		super(DefaultRandom.getDefault());
	}
}
