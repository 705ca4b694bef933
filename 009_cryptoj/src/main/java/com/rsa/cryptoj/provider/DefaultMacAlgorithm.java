package com.rsa.cryptoj.provider;

public class DefaultMacAlgorithm extends RandomSignature {
	/**
	 * Fixes the RandomSignature superclass to HashAlgorithms.DEFAULT; takes no arguments.
	 */
	public DefaultMacAlgorithm() {
		super(HashAlgorithms.DEFAULT);
	}
}
