/*
 * Mode factory whose newCipher returns a new BlockParameterSpec each call.
 */
package com.rsa.cryptoj.provider;

final class BlockParameterSpecFactory extends Mode {

	BigNumber newCipher() {
		return new BlockParameterSpec();
	}
}
