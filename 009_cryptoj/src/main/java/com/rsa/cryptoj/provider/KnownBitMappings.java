package com.rsa.cryptoj.provider;

/**
 * BinaryMatrixSolver's precomputed normal-basis product mappings per degree (the tree lacks it and
 * its rows: nothing tells them), so it holds none and every degree takes the solver's elimination.
 */
final class KnownBitMappings {

    private KnownBitMappings() {
    }

    static int[] get(int degree) {
        return null;
    }
}
