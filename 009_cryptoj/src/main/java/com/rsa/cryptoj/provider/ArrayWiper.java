package com.rsa.cryptoj.provider;

import java.util.Arrays;

/**
 * Clears buffers and engines that held sensitive data (the tree lacks this class; written from its
 * callers).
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

    /** Clears an engine by resetting it; null is ignored. */
    static void wipe(Resettable engine) {
        if (engine != null) {
            engine.reset();
        }
    }

    static void clear(byte[] data) {
        wipe(data);
    }

    /** Overwrites every int with zero; null is ignored. */
    static void clear(int[] data) {
        if (data != null) {
            Arrays.fill(data, 0);
        }
    }
}
