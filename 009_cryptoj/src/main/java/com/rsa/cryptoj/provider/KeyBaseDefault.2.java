package com.rsa.cryptoj.provider;

/**
 * Key type bound to CipherConstants.DEFAULT_KIND; behaviour lives entirely in KeyBase.
 */
public class KeyBaseDefault extends KeyBase {
	public KeyBaseDefault() {
		super(CipherConstants.DEFAULT_KIND);
	}
}
