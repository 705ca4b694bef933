package com.rsa.cryptoj.provider;

/**
 * Random source fixed to Algorithm.DEFAULT_ALGORITHM; behaviour lives in
 * DefaultRandomSourceEngine.
 */
public class DefaultRandomSource extends DefaultRandomSourceEngine {
	public DefaultRandomSource() {
		super(Algorithm.DEFAULT_ALGORITHM);
	}
}
