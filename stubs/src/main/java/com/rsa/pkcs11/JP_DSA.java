package com.rsa.pkcs11;

import com.rsa.cryptoj.registry.ResultCodes;

/**
 * Stand-in for the DSA part of the toolkit's PKCS #11 binding, a class of its native library, which
 * is not shipped: the methods 008's DsaEngine calls, declared native. No library is here to
 * link them, so a call fails with UnsatisfiedLinkError: PKCS #11 is not available.
 */
public class JP_DSA
{
    public native byte[] nativeSignInit(byte[] sessionId, int mechId, byte[][] privateKey, byte[] keyToken,
        byte[] secondKeyToken);

    public native boolean nativeSignReInit(byte[] state);

    public native void nativeSignUpdate(byte[] state, byte[] input, int offset, int length) throws ResultCodes;

    public native int nativeSign(byte[] state, byte[] output, int offset, int length) throws ResultCodes;

    public native byte[] nativeVerifyInit(byte[] sessionId, int mechId, byte[][] publicKey, byte[] keyToken,
        byte[] secondKeyToken);

    public native boolean nativeVerifyReInit(byte[] state);

    public native void nativeVerifyUpdate(byte[] state, byte[] input, int offset, int length) throws ResultCodes;

    public native boolean nativeVerify(byte[] state, byte[] signature, int offset, int length) throws ResultCodes;

    public native void clearNativeSensitiveData(byte[] state);
}
