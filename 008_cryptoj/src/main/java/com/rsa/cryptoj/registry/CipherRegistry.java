package com.rsa.cryptoj.registry;

/**
 * The class cache of CipherClassSupplier:
 * the class it loads, filled on first use through loadClass, which is ClassLoading.loadClass: an
 * absent class is an Error.
 */
final class CipherRegistry
{
    static Class cipherClass;

    private CipherRegistry()
    {
    }

    static Class loadClass(String name)
    {
        return ClassLoading.loadClass(name);
    }
}
