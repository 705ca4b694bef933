package com.rsa.cryptoj.registry;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.rsa.cryptoj.provider.ArrayWiper;
import com.rsa.cryptoj.provider.ProviderException2;

/**
 * The Java digest NativeCipher falls back to when it has no native state (the tree lacks this base;
 * written from the members NativeCipher calls): MD2 over the JDK's MessageDigest, 16 bytes as NativeCipher's native
 * branch copies. NativeCipher and its sibling fall back to the library's two 16-byte digests, MD2 and MD5;
 * which is which nothing tells, so they are bound in the order CurveId lists them (NativeCipher
 * MD2, NativeDigest MD5).
 */
public class AbstractNativeEngine
{
    private MessageDigest digest;

    public void initialize()
    {
        try {
            digest = MessageDigest.getInstance("MD2");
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
