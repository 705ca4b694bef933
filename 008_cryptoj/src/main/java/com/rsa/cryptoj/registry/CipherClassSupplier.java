package com.rsa.cryptoj.registry;

final class CipherClassSupplier
        implements ClassSupplier
{
    public Class get()
            throws Throwable
    {
        // Loads the class once and then reuses the value cached in CipherRegistry.cipherClass.
        return CipherRegistry.cipherClass == null ? (CipherRegistry.cipherClass = CipherRegistry.loadClass("com.rsa.cryptoj.registry.j.uu")) : CipherRegistry.cipherClass;
    }
}
