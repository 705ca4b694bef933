package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.InvalidStateException;

/**
 * The native half of a digest engine (NativeCipher and NativeDigest
 * load an implementation by name and call these members): create or reset the native state,
 * digest into it, finish it. No implementation is shipped (no native library), so those
 * engines' bridge stays null.
 */
public interface NativeBridge
{
    byte[] nativeTransform(byte[] state);

    void nativeProcess(byte[] state, byte[] input, int offset, int length) throws InvalidStateException;

    byte[] nativeFinish(byte[] state) throws InvalidStateException;
}
