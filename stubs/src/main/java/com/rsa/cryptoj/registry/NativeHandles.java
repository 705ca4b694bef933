package com.rsa.cryptoj.registry;

/**
 * Stand-in for the release of a native state handle of the toolkit's native library, which is not
 * shipped: the member Pkcs11DsaSignature calls, declared native. No library links it, so a
 * call fails with UnsatisfiedLinkError: PKCS #11 is not available.
 */
public final class NativeHandles
{
    private NativeHandles()
    {
    }

    public static native void release(byte[] handle);
}
