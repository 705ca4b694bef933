/*
 * A Mode whose newCipher returns a fresh Aes256KeyGenerator on each call.
 */
package com.rsa.cryptoj.provider;

final class Aes256KeyGeneratorProvider extends Mode {
    BigNumber newCipher() {
	return new Aes256KeyGenerator();
    }
}
