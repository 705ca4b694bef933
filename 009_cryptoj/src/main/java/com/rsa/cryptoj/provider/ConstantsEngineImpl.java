/*
 * Gives ConstantsEngine a public no-argument constructor that passes CipherConstants.DEFAULT
 * upward.
 */
package com.rsa.cryptoj.provider;

public class ConstantsEngineImpl extends ConstantsEngine {
	/**
	 * Constructor.
	 */
	public ConstantsEngineImpl() {
		super(CipherConstants.DEFAULT);
	}
}
