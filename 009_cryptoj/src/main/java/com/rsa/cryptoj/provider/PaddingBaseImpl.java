/*
 * Gives PaddingBase a public no-argument constructor that passes HashAlgorithms.DEFAULT upward.
 */
package com.rsa.cryptoj.provider;

public class PaddingBaseImpl extends PaddingBase {
	/**
	 * Constructor
	 */
	public PaddingBaseImpl() {
		super(HashAlgorithms.DEFAULT);
	}
}
