/*
 * HashSuite whose digest and MAC both use SUITE_ONE_HASH and whose key hash uses
 * SUITE_ONE_KEY_HASH. The constructor passes straight to HashSuite.
 */
package com.rsa.cryptoj.registry;

final class HashSuiteOne extends HashSuite {

	HashSuiteOne(String s, SuiteParameters params) {
		super(s, params);
	}

	HashAlgorithm getDigest() {
		return HashAlgorithm.SUITE_ONE_HASH;
	}

	HashAlgorithm getMac() {
		return HashAlgorithm.SUITE_ONE_HASH;
	}

	HashAlgorithm getKeyHash() {
		return HashAlgorithm.SUITE_ONE_KEY_HASH;
	}
}
