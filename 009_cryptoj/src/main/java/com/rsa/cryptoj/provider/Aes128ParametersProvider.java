/*
 * A Mode whose newCipher returns a fresh Aes128Parameters on each call.
 */
package com.rsa.cryptoj.provider;

final class Aes128ParametersProvider extends Mode {
    BigNumber newCipher() {
	return new Aes128Parameters();
    }
}
