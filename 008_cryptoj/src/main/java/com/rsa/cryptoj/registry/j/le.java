package com.rsa.cryptoj.registry.j;

import com.rsa.cryptoj.registry.ClassLoading;

/**
 * The class cache of rO (a ClassResolver): one field, filled on first use through class$, which is
 * ClassLoading.loadClass: an absent class is an Error. 009's loaders of the same shape cache their
 * classes in KeyFactoryLoader.cachedClass, which this generation does not share.
 */
final class le
{
    static Class c;

    private le()
    {
    }

    static Class class$(String name)
    {
        return ClassLoading.loadClass(name);
    }
}
