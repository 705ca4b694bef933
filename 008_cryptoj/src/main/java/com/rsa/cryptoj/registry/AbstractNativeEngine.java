package com.rsa.cryptoj.registry;

/**
 * The Java digest NativeCipher falls back to when it has no native state: MD2 over the JDK's MessageDigest, 16 bytes as NativeCipher's native
 * branch copies; the same fallback as NativeDigest's AbstractDigestEngine, over the other digest.
 * NativeCipher and its sibling fall back to the library's two 16-byte digests, MD2 and MD5;
 * which is which nothing tells, so they are bound in the order CurveId lists them (NativeCipher
 * MD2, NativeDigest MD5).
 */
public class AbstractNativeEngine extends AbstractDigestEngine
{
    public AbstractNativeEngine()
    {
        super("MD2");
    }
}
