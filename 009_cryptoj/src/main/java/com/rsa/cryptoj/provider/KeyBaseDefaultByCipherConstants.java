package com.rsa.cryptoj.provider;

/**
 * Key type bound to CipherConstants.DEFAULT_KIND; behaviour lives entirely in KeyBase.
 */
public class KeyBaseDefaultByCipherConstants extends KeyBase {
	public KeyBaseDefaultByCipherConstants() {
		super(CipherConstants.DEFAULT_KIND);
	}
}
