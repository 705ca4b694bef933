package com.rsa.cryptoj.provider;

/**
 * The degrees m for which GF(2^m) has an optimal normal basis (for its
 * caller OnbElementFactory): type I, m + 1 prime and 2 primitive modulo m + 1; type II, 2m + 1 prime
 * and 2 primitive modulo 2m + 1, or 2m + 1 = 3 mod 4 and 2 of order m (IEEE 1363 A.3.5).
 */
final class OnbDegrees {

    private OnbDegrees() {
    }

    static boolean isValidDegree(int m) {
        if (m < 2) {
            return false;
        }
        if (isPrime(m + 1) && orderOfTwo(m + 1) == m) {
            return true;
        }
        int p = 2 * m + 1;
        return isPrime(p) && (orderOfTwo(p) == 2 * m || (p % 4 == 3 && orderOfTwo(p) == m));
    }

    private static boolean isPrime(int n) {
        return java.math.BigInteger.valueOf(n).isProbablePrime(50);
    }

    private static int orderOfTwo(int p) {
        int k = 1;
        for (long v = 2 % p; v != 1; v = v * 2 % p) {
            k++;
        }
        return k;
    }
}
