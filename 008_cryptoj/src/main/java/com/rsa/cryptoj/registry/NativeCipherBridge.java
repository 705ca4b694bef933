package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.InvalidStateException;

/**
 * The native half of a cipher engine (NativeCipher2 loads an
 * implementation by name and calls these members): initialize a native context for a cipher spec,
 * update through it, finish it. No implementation is shipped (no native library), so that
 * engine's bridge stays null.
 */
public interface NativeCipherBridge
{
    byte[] initialize(byte[] context, CipherSpec spec) throws InvalidStateException;

    int update(byte[] context, byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset)
        throws InvalidStateException;

    int doFinal(byte[] context, byte[] output, int outputOffset) throws InvalidStateException;
}
