package com.rsa.cryptoj.registry.j;

import com.rsa.cryptoj.registry.ClassLoading;

/**
 * The class caches of this generation's selectors that 009's selectors share by name: rH, rM, rN,
 * rP and rT cache classes in the provider's static fields aL ao av az bw bx, which 009's selectors
 * fill with other classes (EfGtClassRefs, MaKuClassRefs, …), so this generation keeps these six of
 * its own. Filled on first use through class$, which is ClassLoading.loadClass: an absent class is
 * an Error.
 */
final class ProviderClassCache
{
    static Class aL, ao, av, az, bw, bx;

    private ProviderClassCache()
    {
    }

    static Class class$(String name)
    {
        return ClassLoading.loadClass(name);
    }
}
