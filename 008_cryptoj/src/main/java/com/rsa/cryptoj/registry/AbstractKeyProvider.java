package com.rsa.cryptoj.registry;

/**
 * The key provider base, as far as a caller shows it: the class cache of
 * KeyProviderClassSupplier, filled on first use through loadClass, which is ClassLoading.loadClass
 * (an absent class is an Error). Its newInstance and the engine it makes, which only its subclass
 * NullKeyProvider names, are not here.
 */
abstract class AbstractKeyProvider
{
    static Class keyProviderClass;

    static Class loadClass(String name)
    {
        return ClassLoading.loadClass(name);
    }
}
