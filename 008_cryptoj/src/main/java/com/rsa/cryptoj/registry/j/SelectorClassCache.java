package com.rsa.cryptoj.registry.j;

import com.rsa.cryptoj.registry.ClassLoading;

/**
 * Class caches of this generation that 009 fills under the same names with other classes, so that
 * this generation keeps its own (generations apart):
 * - aL ao av az bw bx: rH, rM, rN, rP and rT cache classes in the provider's static fields of these
 *   names, which 009's selectors (EfGtClassRefs, MaKuClassRefs, …) fill with other classes;
 * - c: rO caches its class in le.c, le being the number factory base that 009 holds as
 *   KeyFactoryBase (rR is BigNumImplFactory), whose cachedClass 009's NcMpIntFactoryLoader fills.
 * Filled on first use through class$, which is ClassLoading.loadClass: an absent class is an Error.
 */
final class SelectorClassCache
{
    static Class aL, ao, av, az, bw, bx;
    static Class c;

    private SelectorClassCache()
    {
    }

    static Class class$(String name)
    {
        return ClassLoading.loadClass(name);
    }
}
