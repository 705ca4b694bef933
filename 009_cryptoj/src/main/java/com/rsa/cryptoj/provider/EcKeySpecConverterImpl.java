package com.rsa.cryptoj.provider;

/**
 * Exists only to give EcKeyParser a public no-argument constructor.
 */
public class EcKeySpecConverterImpl extends EcKeyParser {
	/**
	 * Constructor.
	 */
	public EcKeySpecConverterImpl() {
		super(DefaultRandom.getDefault());
	}
}
