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

	/**
	 * Looks for a probable prime among p, p + 2, p + 4, ... (p + i * increment when an increment
	 * is given): windows of the sieve (SieveBase) leave out the candidates a small prime divides,
	 * and a candidate c is kept only when gcd(c - a, e) = 1, if e is given. The first prime found
	 * is put into p. When windows sieve windows hold none, p becomes a new random value of p's
	 * size from random (top bit set) and false is returned, so that the caller tries again.
	 */
	static boolean findPrime(BigNum p, BigNum increment, BigNum e, BigNum a, int windows,
			ValueBuffer random, FipsContext context) {
		KeyFactoryBase numbers = KeyFactoryBase.forCurve(ImplementationType.JAVA);
		BigNum c = numbers.createPoint(), t = numbers.createPoint(), step = numbers.createPoint();
		if (increment == null && p.isEven()) {
			p.addInt(1);
		}
		step.setValue(2);
		if (increment != null) {
			step.set(increment);
		}
		for (int w = 0; w < windows; w++) {
			SieveBase sieve = SieveBase.generate(p, increment);
			for (int i = 0; i < sieve.size(); i++, p.add(step)) {
				if (sieve.isComposite(i)) {
					continue;
				}
				if (e != null) {
					p.subtract(a, c);
					c.gcd(e, t);
					if (!t.equalsValue(1)) {
						continue;
					}
				}
				if (p.isProbablePrime(context)) {
					return true;
				}
			}
		}
		int bits = p.bitLength();
		t.setPowerOfTwo(bits);
		p.readFrom(random, t);
		p.setBit(bits - 1);
		return false;
	}
}
