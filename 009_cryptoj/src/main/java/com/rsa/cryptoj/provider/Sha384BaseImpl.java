package com.rsa.cryptoj.provider;

/**
 * Exists only to give Sha384Base a public no-argument constructor.
 */
public class Sha384BaseImpl extends Sha384Base {
	/**
	 *  Constructor
	 */
	public Sha384BaseImpl() {
		super(AlgorithmType2.DEFAULT);
	}
}
