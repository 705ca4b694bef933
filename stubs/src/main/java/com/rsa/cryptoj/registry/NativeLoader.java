package com.rsa.cryptoj.registry;

/**
 * Stand-in for the loader of the toolkit's native library, which is not shipped (nor its
 * name): 008's native fronts and PKCS #11 classes call load() before they look up their native bridge.
 * With no library there is nothing to load, so native stays unavailable.
 */
public final class NativeLoader
{
    private NativeLoader()
    {
    }

    public static void load()
    {
    }
}
