package com.rsa.cryptoj.provider;

/**
 * Creates AlgorithmSpec objects from a magic value, seed and validation flags, a certainty, a key
 * size and a ValueBuffer. The second form adds a digest engine and a label.
 */
public interface KeySpecFactory
{
    public AlgorithmSpec create(
        int magic,
        boolean useSeed,
        boolean validate,
        int certainty,
        int keysize,
        ValueBuffer buf
        );

    public AlgorithmSpec create(
        int magic,
        boolean useSeed,
        boolean validate,
        int certainty,
        int keysize,
        CipherEngine7 digest,
        ValueBuffer buf,
        byte[] label
        );
}
