package com.rsa.cryptoj.provider;

/**
 * Clears buffers, engines and keys that held sensitive data (the tree lacks this class; written
 * from its callers). Arrays are cleared by the tree's ArrayClearer.
 */
final class ArrayWiper {

    private ArrayWiper() {
    }

    /** Overwrites every byte with zero; null is ignored. */
    static void wipe(byte[] data) {
        ArrayClearer.clear(data);
    }

    /** Clears an engine by resetting it; null is ignored. */
    static void wipe(Resettable engine) {
        if (engine != null) {
            engine.reset();
        }
    }

    /** Clears a key's bytes; null is ignored. */
    static void wipe(SecretData data) {
        if (data != null) {
            data.clearKey();
        }
    }

    static void clear(byte[] data) {
        wipe(data);
    }

    static void clear(short[] data) {
        ArrayClearer.clear(data);
    }

    /** Overwrites every int with zero; null is ignored. */
    static void clear(int[] data) {
        ArrayClearer.clear(data);
    }
}
