package com.rsa.cryptoj.provider;

/**
 * Exists only to give Sha384DigestSpi a public no-argument constructor.
 */
public class Sha384BaseImpl extends Sha384DigestSpi {
	/**
	 *  Constructor
	 */
	public Sha384BaseImpl() {
		super(DefaultRandom.getDefault());
	}
}
