/*
 * Marks the candidate offsets in a window that are divisible by a small odd prime. Subclasses hold
 * the marks through the abstract methods. runSieve sets the window limit to 256 and walks every
 * odd prime from 3 to 65521 via nextCandidate. For each prime it finds the first offset divisible
 * by it and marks every prime-th offset from there. Offset i stands for candidate + 2·i without an
 * increment, and candidate + i·increment with one.
 */
package com.rsa.cryptoj.provider;

import com.rsa.cryptoj.j.BitSetSieve;

public abstract class SieveBase {
    public static final int SIEVE_TYPE_DEFAULT = 0;
    public static final int SIEVE_TYPE_ALT = 1;
    private static final int WINDOW_SIZE = 8192;
    private static final int[] SMALL_PRIMES;
    private static final int SMALL_PRIME_COUNT = 52;          // (SMALL_PRIMES.length - 1)
    /**
     * Last prime used; nextCandidate's search from below always reaches it, since it is itself
     * prime.
     */
    private static final int MAX_SIEVE_VALUE = 65521;
    /**
     * Window limit that runSieve passes to setLimit.
     */
    private static final int SIEVE_SPAN = 256;

    /**
     * Allocates the three working numbers from the factory for the candidate's number type, then
     * builds the default sieve.
     */
    public static SieveBase generate(BigNum candidate, BigNum increment) throws BadPaddingException2 {
        KeyFactoryBase factory = KeyFactoryBase.forCurve(candidate.getType());
        return generate(candidate, factory.createPoint(), factory.createPoint(), factory.createPoint(), increment);
    }

    /**
     * Always builds the type 0 sieve.
     */
    public static SieveBase generate(BigNum candidate, BigNum divisor, BigNum remainder, BigNum scratch, BigNum increment) throws BadPaddingException2 {
        return create(0, candidate, divisor, remainder, scratch, increment);
    }

    /**
     * Type 0 builds DefaultSieve and type 1 builds BitSetSieve; any other type throws.
     */
    public static SieveBase create(int type, BigNum candidate, BigNum divisor, BigNum remainder, BigNum scratch, BigNum increment) throws BadPaddingException2 {
        switch(type) {
            case 0:
                return new DefaultSieve(candidate, divisor, remainder, scratch, increment);
            case 1:
                return new BitSetSieve(candidate, divisor, remainder, scratch, increment);
            default:
                throw new BadPaddingException2("Invalid sieve type");
        }
    }

    protected void runSieve(BigNum candidate, BigNum divisor, BigNum remainder, BigNum scratch, BigNum increment) throws BadPaddingException2 {
        this.setLimit(SIEVE_SPAN);
        int[] state = new int[2];

        do {
            nextCandidate(state);
            int prime = state[0];
            divisor.setInt(prime);
            candidate.mod(divisor, remainder);
            int residue = remainder.intValue();
            int start = 0;
            // A residue of 0 means offset 0 itself is divisible, so marking starts there.
            if (residue != 0) {
                if (increment != null) {
                    // findStep searches for the first k ≥ 1 with residue + k·(increment mod p) ≡ 0
                    // mod p, looking no further than size() − 1.
                    start = findStep(increment, divisor, scratch, prime, residue, this.size() - 1);
                } else if ((residue & 1) == 1) {
                    start = (prime - residue) / 2;
                } else {
                    start = prime - residue / 2;
                }
            }

            for(int index = start; index < this.size(); index += prime) {
                this.markComposite(index);
            }
        } while (state[0] < 65521 && state[0] > 0);

    }

    /**
     * runSieve assumes that size() covers offsets 0 to size() − 1 once setLimit has been called.
     */
    public abstract void setLimit(int limit);

    public abstract int size();

    public abstract boolean isComposite(int index);

    public abstract void markComposite(int index);

    // Yields the small primes first, then odd numbers with no small prime factor; zeroes the state when exhausted.
    static void nextCandidate(int[] state) {
        // state[1] indexes the next SMALL_PRIMES entry and state[0] holds the last value. After
        // the table, any odd survivor below 66049 = 257² with no table factor is itself prime.
        if (state[1] > 52) {
            if (state[0] < 65521) {
                int candidate = state[0] + 2;
                do {
                    int index;
                    for(index = 0; index <= 52 && candidate % SMALL_PRIMES[index] != 0; ++index) {
                    }

                    if (index > 52) {
                        state[0] = candidate;
                        return;
                    }

                    candidate += 2;
                } while (candidate <= 65521);
            }

            // Zeroed state makes runSieve's loop condition fail.
            state[0] = 0;
            state[1] = 0;
        } else {
            int index = state[1];
            state[0] = SMALL_PRIMES[index];
            ++state[1];
        }

    }

    /**
     * Returns limit + 1 when no step within limit reaches zero, including when increment ≡ 0 mod
     * p, and when conversion throws. Since limit is size() − 1, nothing is marked then. Example: p
     * = 7, residue 3, step 2 gives 5 then 0, so 2.
     */
    private static int findStep(BigNum increment, BigNum divisor, BigNum remainder, int prime, int residue, int limit) {
        try {
            increment.mod(divisor, remainder);
            // The remainder is read big-endian into an int; it is below p ≤ 65521, so it fits.
            byte[] bytes = remainder.toBytes();
            int step = 0;

            int index;
            for(index = 0; index < bytes.length; ++index) {
                step <<= 8;
                step += bytes[index] & 255;
            }

            int count = 1;

            for(int value = (residue + step) % prime; value != 0 && count <= limit; value = (value + step) % prime) {
                ++count;
            }

            return count;
        } catch (BadPaddingException2 e) {
            return limit + 1;
        }
    }

    static {
        SMALL_PRIMES = new int[]{3, 5, 7, 11, 13, 17, 19, 23, 29, 31, 37, 41, 43, 47, 53, 59, 61, 67, 71, 73, 79, 83, 89, 97, 101, 103, 107, 109, 113, 127, 131, 137, 139, 149, 151, 157, 163, 167, 173, 179, 181, 191, 193, 197, 199, 211, 223, 227, 229, 233, 239, 241, 251};
    }
}
