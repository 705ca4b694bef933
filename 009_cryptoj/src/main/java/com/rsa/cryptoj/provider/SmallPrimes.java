package com.rsa.cryptoj.provider;

/**
 * The primes below 3000, in order (for its callers PrimeSearchBase and CmDiscriminantSearch, whose
 * trial divisions need every prime up to 3000).
 */
final class SmallPrimes {

    static final int[] PRIMES;

    static {
        boolean[] composite = new boolean[3001];
        int count = 0;
        for (int i = 2; i <= 3000; i++) {
            if (!composite[i]) {
                count++;
                for (int j = i * i; j <= 3000; j += i)
                    composite[j] = true;
            }
        }
        PRIMES = new int[count];
        for (int i = 2, n = 0; i <= 3000; i++)
            if (!composite[i])
                PRIMES[n++] = i;
    }

    private SmallPrimes() {
    }
}
