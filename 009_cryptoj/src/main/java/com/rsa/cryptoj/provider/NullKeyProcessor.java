package com.rsa.cryptoj.provider;

/**
 * Factory that creates no key wrapper.
 */
final class NullKeyProcessor extends AsymmetricFactory
{
    public PrivateKeyBase createKey(CipherMarker internalKey)
    {
        // Always null; callers must handle the absence of a wrapper.
        return null;
    }
}
