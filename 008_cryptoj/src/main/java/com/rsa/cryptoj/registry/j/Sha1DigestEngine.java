package com.rsa.cryptoj.registry.j;

import com.rsa.cryptoj.provider.ProviderException2;
import com.rsa.cryptoj.registry.AbstractDigestEngine;

/**
 * The Java digest NativeSha1Digest falls back to when it has no native state (NativeSha1Digest
 * calls these members: m_ starts a digest, a(message, offset, length) updates it, a(buffer,
 * offset) finishes it into buffer, d releases it): a 20-byte digest, as NativeSha1Digest's native branch copies,
 * of the library's two (SHA-1, RIPEMD-160) the first in CurveId's order, SHA-1; which it was nothing
 * tells. It is NativeDigest's fallback, AbstractDigestEngine, over SHA-1, under NativeSha1Digest's member names.
 */
public class Sha1DigestEngine extends AbstractDigestEngine
{
    public Sha1DigestEngine()
    {
        super("SHA-1");
    }

    public void m_()
    {
        initialize();
    }

    public void a(byte[] message, int offset, int length) throws ProviderException2
    {
        update(message, offset, length);
    }

    public int a(byte[] buffer, int offset) throws ProviderException2
    {
        return digestInto(buffer, offset);
    }

    public void d()
    {
        release();
    }
}
