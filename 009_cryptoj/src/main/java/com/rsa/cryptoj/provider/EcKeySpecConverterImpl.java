package com.rsa.cryptoj.provider;

/**
 * Exists only to give EcKeySpecConverter a public no-argument constructor.
 */
public class EcKeySpecConverterImpl extends EcKeySpecConverter {
	/**
	 * Constructor.
	 */
	public EcKeySpecConverterImpl() {
		super(AlgorithmType2.DEFAULT);
	}
}
