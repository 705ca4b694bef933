/*
 * Gives DigestTestBase a public no-argument constructor that passes AlgorithmType2.DEFAULT upward.
 */
package com.rsa.cryptoj.provider;

public class DigestTestBaseImpl extends DigestTestBase {
	/**
	 * Constructor
	 */
	public DigestTestBaseImpl() {
		super(AlgorithmType2.DEFAULT);
	}
}
