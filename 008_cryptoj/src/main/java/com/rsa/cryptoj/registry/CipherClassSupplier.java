/*
 * Resolves a class by name through CipherRegistry.loadClass on first call, then caches it in
 * CipherRegistry's static field so later calls reuse it.
 */
package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.ClassResolver;

final class CipherClassSupplier
        implements ClassResolver
{
    public Class resolveClass()
            throws Throwable
    {
        return CipherRegistry.cipherClass == null ? (CipherRegistry.cipherClass = CipherRegistry.loadClass("com.rsa.cryptoj.registry.j.uu")) : CipherRegistry.cipherClass;
    }
}
