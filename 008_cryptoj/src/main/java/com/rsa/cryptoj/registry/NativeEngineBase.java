package com.rsa.cryptoj.registry;

/**
 * The base of a native engine (its one subclass NativeCipher2
 * calls destroy() before it wipes its native context): it holds no state of its own to release.
 */
public class NativeEngineBase
{
    public void destroy()
    {
    }
}
