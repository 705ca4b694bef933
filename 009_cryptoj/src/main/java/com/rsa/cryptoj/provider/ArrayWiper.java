package com.rsa.cryptoj.provider;

import java.util.Arrays;

/**
 * Clears buffers that held sensitive data (the tree lacks this class; written from its callers).
 */
final class ArrayWiper {

    private ArrayWiper() {
    }

    /** Overwrites every byte with zero; null is ignored. */
    static void wipe(byte[] data) {
        if (data != null) {
            Arrays.fill(data, (byte) 0);
        }
    }
}
