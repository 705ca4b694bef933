package com.rsa.cryptoj.provider;

/**
 * Random source fixed to the default context; behaviour lives in
 * DefaultRandomSourceEngine.
 */
public class DefaultRandomSource extends DefaultRandomSourceEngine {
	public DefaultRandomSource() {
		super(DefaultRandom.getDefault());
	}
}
