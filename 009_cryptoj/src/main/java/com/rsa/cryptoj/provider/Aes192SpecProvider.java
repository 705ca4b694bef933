/*
 * A Mode whose newCipher returns a fresh Aes192Spec on each call.
 */
package com.rsa.cryptoj.provider;

final class Aes192SpecProvider extends Mode {
    BigNumber newCipher() {
	return new Aes192Spec();
    }
}
