/*
 * HashSuite whose digest and MAC both use SUITE_TWO_HASH and whose key hash uses
 * SUITE_TWO_KEY_HASH. The constructor passes straight to HashSuite.
 */
package com.rsa.cryptoj.registry;

final class HashSuiteTwo extends HashSuite {

	HashSuiteTwo(String s, SuiteParameters params) {
		super(s, params);
	}

	HashAlgorithm getDigest() {
		return HashAlgorithm.SUITE_TWO_HASH;
	}

	HashAlgorithm getMac() {
		return HashAlgorithm.SUITE_TWO_HASH;
	}

	HashAlgorithm getKeyHash() {
		return HashAlgorithm.SUITE_TWO_KEY_HASH;
	}
}
