package com.rsa.cryptoj.provider;

/**
 * A FieldElement2 whose precision can be cut back (its caller PolyPair.applyRotations works at a
 * higher precision and ends at the one it was asked for).
 */
public interface ReducibleElement {

    /** Keeps words 32-bit words after the binary point, truncating towards zero. */
    void reduceWords(int words);
}
