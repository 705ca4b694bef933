package com.rsa.cryptoj.registry.j;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.rsa.cryptoj.provider.ArrayWiper;
import com.rsa.cryptoj.provider.ProviderException2;

/**
 * The Java digest rV falls back to when it has no native state (the tree lacks this base; written
 * from the members rV calls: m_ starts a digest, a(message, offset, length) updates it, a(buffer,
 * offset) finishes it into buffer, d releases it): a 20-byte digest, as rV's native branch copies,
 * of the library's two (SHA-1, RIPEMD-160) the first in CurveId's order, SHA-1, over the JDK's
 * MessageDigest; which it was nothing tells.
 */
public class yO
{
    private MessageDigest digest;

    public void m_()
    {
        try {
            digest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            throw new ProviderException2(e.getMessage());
        }
    }

    public void a(byte[] message, int offset, int length) throws ProviderException2
    {
        digest.update(message, offset, length);
    }

    public int a(byte[] buffer, int offset) throws ProviderException2
    {
        byte[] t = digest.digest();
        System.arraycopy(t, 0, buffer, offset, t.length);
        ArrayWiper.wipe(t);
        return t.length;
    }

    public void d()
    {
        digest = null;
    }
}
