/*
 * A Mode whose newCipher returns a fresh AesCipherBase on each call.
 */
package com.rsa.cryptoj.provider;

final class AesCipherBaseProvider extends Mode {
    BigNumber newCipher() {
	return new AesCipherBase();
    }
}
