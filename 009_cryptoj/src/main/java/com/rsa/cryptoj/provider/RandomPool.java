/*
 * Buffers random output in 20-byte blocks drawn from a SecureRandom. Blocks come from nextBytes or
 * from generateSeed, as the constructor flag selects, and are handed out in order. fillBytes takes
 * what is left of the current block and refills when it runs out, looping until the request is
 * met. Every refill runs the continuous RNG check, which compares the new block with the one
 * before it. fillBytes is synchronized, so the pool, the previous block and the position are
 * guarded by the instance lock.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;
import java.security.SecureRandom;

final class RandomPool implements Serializable {
    static final boolean STATE_TRUE = true;
    static final boolean STATE_FALSE = false;
    private static final int POOL_SIZE = 20;
    private byte[] pool = new byte[POOL_SIZE];
    private byte[] previousPool;
    /**
     * Starting at POOL_SIZE means nothing is available, so the first request refills at once.
     */
    private int poolPosition = POOL_SIZE;
    private boolean useNextBytes;

    RandomPool(boolean value) {
        this.useNextBytes = value;
    }

    public synchronized void fillBytes(SecureRandom spi, byte[] out, int offset, int length, FipsContext context) {
        int bytesNeeded = length;
        // For 45 bytes on a fresh pool the loop copies 0, 20, 20 and 5 bytes with three refills,
        // leaving the position at 5; a length of 0 or less draws nothing.
        while (bytesNeeded > 0) {
            int available = copyFromPool(out, offset, bytesNeeded);
            offset += available;
            bytesNeeded -= available;
            if (bytesNeeded > 0) {
                refillPool(spi, context);
            }
        }
    }

    private int copyFromPool(byte[] out, int offset, int length) {
        int available = this.pool.length - this.poolPosition;
        // Clamps the copy to what the caller still needs.
        if (available > length) {
            available = length;
        }
        if (available > 0) {
            System.arraycopy(this.pool, this.poolPosition, out, offset, available);
            this.poolPosition += available;
            return available;
        }
        return 0;
    }

    private void refillPool(SecureRandom random, FipsContext context) {
        // The first refill draws twice so that there is a previous block to compare against.
        if (this.previousPool == null) {
            reseed(random);
        }
        reseed(random);
        ContinuousRngCheck.checkContinuousRng(this.previousPool, 0, this.pool, 0, POOL_SIZE, context, RandomAlgorithm.SECURE_RANDOM);
    }

    private void reseed(SecureRandom random) {
        if (this.useNextBytes) {
            reseedFromNextBytes(random);
        } else {
            reseedFromGenerateSeed(random);
        }
    }

    private void reseedFromNextBytes(SecureRandom random) {
        // The old block is kept as the previous block because the continuous check compares
        // against it.
        this.previousPool = this.pool;
        this.pool = new byte[POOL_SIZE];
        random.nextBytes(this.pool);
        this.poolPosition = 0;
    }

    private void reseedFromGenerateSeed(SecureRandom random) {
        this.previousPool = this.pool;
        this.pool = random.generateSeed(POOL_SIZE);
        this.poolPosition = 0;
    }
}
