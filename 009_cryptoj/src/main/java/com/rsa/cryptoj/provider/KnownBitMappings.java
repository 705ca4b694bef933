package com.rsa.cryptoj.provider;

/**
 * BinaryMatrixSolver's precomputed normal-basis product mappings per degree: it holds none, so
 * every degree takes the solver's elimination.
 */
final class KnownBitMappings {

    private KnownBitMappings() {
    }

    static int[] get(int degree) {
        return null;
    }
}
