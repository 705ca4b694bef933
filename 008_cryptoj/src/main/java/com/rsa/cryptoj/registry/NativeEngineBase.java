package com.rsa.cryptoj.registry;

/**
 * The base of a native engine (the tree lacks it; written from its one subclass NativeCipher2, which
 * calls destroy() before it wipes its native context): it holds no state of its own to release.
 */
public class NativeEngineBase
{
    public void destroy()
    {
    }
}
