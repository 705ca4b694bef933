/*
 * A Mode whose newCipher returns a fresh KeySizeDefaults on each call.
 */
package com.rsa.cryptoj.provider;

final class KeySizeDefaultsProvider extends Mode {
    BigNumber newCipher() {
	return new KeySizeDefaults();
    }
}
