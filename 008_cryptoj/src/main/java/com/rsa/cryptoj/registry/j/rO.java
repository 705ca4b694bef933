package com.rsa.cryptoj.registry.j;

import com.rsa.cryptoj.provider.ClassResolver;

final class rO implements ClassResolver
{
    public Class resolveClass()
        throws Throwable
    {
        // Caches the class in SelectorClassCache.c, so repeated calls skip the lookup.
        if ( SelectorClassCache.c==null )
        {
            SelectorClassCache.c = SelectorClassCache.class$("com.rsa.cryptoj.registry.j.D");
        }

        return SelectorClassCache.c;
    }
}
