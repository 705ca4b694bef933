package com.rsa.cryptoj.provider;

/**
 * newCipher returns a new BlockParameterSpec on every call.
 */
final class BlockParameterSpecFactory extends CipherFactory2 {

	BigNumber newCipher() {
		return new BlockParameterSpec();
	}
}
