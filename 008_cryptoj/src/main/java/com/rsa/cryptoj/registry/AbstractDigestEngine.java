package com.rsa.cryptoj.registry;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.rsa.cryptoj.provider.ArrayWiper;
import com.rsa.cryptoj.provider.ProviderException2;

/**
 * The Java digest NativeDigest falls back to when it has no native state: MD5 over the JDK's MessageDigest, 16 bytes as NativeDigest's native
 * branch copies. NativeDigest and its sibling fall back to the library's two 16-byte digests, MD2 and MD5;
 * which is which nothing tells, so they are bound in the order CurveId lists them (NativeCipher
 * MD2, NativeDigest MD5).
 */
public class AbstractDigestEngine
{
    private final String algorithm;
    private MessageDigest digest;

    public AbstractDigestEngine()
    {
        this("MD5");
    }

    /** For the sibling front that falls back to another digest of the JDK's. */
    protected AbstractDigestEngine(String algorithm)
    {
        this.algorithm = algorithm;
    }

    public void initialize()
    {
        try {
            digest = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new ProviderException2(e.getMessage());
        }
    }

    public void update(byte[] b, int off, int len) throws ProviderException2
    {
        digest.update(b, off, len);
    }

    public int digestInto(byte[] buf, int off) throws ProviderException2
    {
        byte[] t = digest.digest();
        System.arraycopy(t, 0, buf, off, t.length);
        ArrayWiper.wipe(t);
        return t.length;
    }

    public void release()
    {
        digest = null;
    }
}
