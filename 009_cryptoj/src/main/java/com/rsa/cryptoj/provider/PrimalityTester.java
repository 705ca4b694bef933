package com.rsa.cryptoj.provider;

/**
 * PrimalityTester runs a series of test rounds on a potential prime.
 */
class PrimalityTester {
	/**
	 * Runs a number of test rounds on n with the given base; the number of
	 * rounds depends on the bit length of n. Returns false as soon as a
	 * round gives one, and true otherwise.
	 */
	static boolean isProbablePrime(final BigNum n, final BigNum base) {
		// Worked example: a 1024-bit n gives 100 rounds, and a 2048-bit n gives 2048 * 2048 / 8 =
		// 524288 rounds.
		final int iterations = roundCount(n.bitLength());

		final BigNum testBase = KeyFactoryBase.getInstance(
				ImplementationType.JAVA).newBigNum(1), testResult = KeyFactoryBase
				.getInstance(ImplementationType.JAVA).newBigNum();

		// Loop by the number of rounds we need to run the tests for.
		for (int j = 0; j < iterations; j++) {
			testBase.mulMod(n, base, testResult);
			// Each round's result becomes the next round's testBase.
			testBase.set(testResult);

			if (testBase.equalsValue(1)) {
				return false;
			}
		}
		return true;
	}

	/*
	 * Chooses the number of rounds from the bit length of n: 100 below
	 * 1200 bits, nBits * nBits / 8 otherwise.
	 */
	private static int roundCount(final int nBits)
	{
	 // nBits * nBits stays within int range only up to 46340 bits.
	 return  nBits < 1200 ? 100 : (nBits * nBits / 8);
	}
}
