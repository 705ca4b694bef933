package com.rsa.cryptoj.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.junit.jupiter.api.Test;

/**
 * The prime field of a CM curve candidate (SignerEngine, 008's PrimeGenerator): through the sieve
 * (SieveBase, DefaultSieve) and PrimalityTester.findPrime, the next prime from a random start.
 */
class PrimeSearchTest {

    private static ValueBuffer random(long seed) throws Exception {
        SecureRandom r = SecureRandom.getInstance("SHA1PRNG", "SUN");
        r.setSeed(seed);
        return EngineFactory.wrapRandom(r, DefaultRandom.getDefault());
    }

    @Test
    void theFieldIsTheNextPrimeAfterARandomStartOfTwiceTheStrengthPlusEightBits() throws Exception {
        SignerEngine engine = new SignerEngine(null, null, null, null, null, DefaultRandom.getDefault());
        for (long seed = 1; seed <= 3; seed++) {
            BigNum p = ((BlockTransform) engine.createCandidate(80, random(seed), 1)).getModulus();

            byte[] start = random(seed).getBytes(21);
            BigInteger expected = new BigInteger(1, start).setBit(167).nextProbablePrime();
            assertEquals(expected, new BigInteger(1, p.toBytes()));
            assertEquals(168, p.bitLength());
        }
    }
}
