/*
 * Gives ExtKeyBase a public no-argument constructor that passes CipherConstants.DEFAULT upward.
 */
package com.rsa.cryptoj.provider;

public class ExtKeyBaseImpl extends ExtKeyBase {
	/**
	 * Constructor.
	 */
	public ExtKeyBaseImpl() {
		super(CipherConstants.DEFAULT);
	}
}
