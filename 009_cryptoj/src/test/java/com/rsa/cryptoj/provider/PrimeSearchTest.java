package com.rsa.cryptoj.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.junit.jupiter.api.Test;

/** The prime search of the CM curve generator's prime candidate (008's PrimeGenerator, SignerEngine). */
class PrimeSearchTest {

    private static final ValueBuffer RANDOM = CurveFactoryBase.wrapRandom(new SecureRandom(), DefaultRandom.getDefault());

    private static BigNum num(BigInteger v) {
        byte[] b = v.toByteArray();
        return new BigNum(b, 0, b.length);
    }

    @Test
    void findsTheNextPrimeThroughTheSieveAsBigIntegerDoes() {
        // 2^200 + 1 and the even start 2^200: the sieve skips the many small-factor candidates.
        for (BigInteger start : new BigInteger[] { BigInteger.ONE.shiftLeft(200), BigInteger.ONE.shiftLeft(200).add(BigInteger.ONE) }) {
            BigNum p = num(start);
            assertTrue(PrimalityTester.findPrime(p, null, null, new BigNum(1), 3, RANDOM, DefaultRandom.getDefault()));
            assertEquals(start.nextProbablePrime(), new BigInteger(1, p.toBytes()));
        }
    }

    @Test
    void whenNoWindowHoldsAPrimeANewStartOfTheSameSizeIsDrawn() {
        BigNum p = num(BigInteger.ONE.shiftLeft(88));
        assertFalse(PrimalityTester.findPrime(p, null, null, new BigNum(1), 0, RANDOM, DefaultRandom.getDefault()));
        assertEquals(89, p.bitLength());
    }
}
