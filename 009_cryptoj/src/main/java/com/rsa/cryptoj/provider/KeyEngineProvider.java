/*
 * A Mode whose newCipher returns a fresh KeyEngine as a Key2 on each call.
 */
package com.rsa.cryptoj.provider;

final class KeyEngineProvider extends Mode {
    Key2 newCipher() {
	return new KeyEngine();
    }
}
