package com.rsa.cryptoj.registry.j;

import com.rsa.cryptoj.provider.ClassResolver;

final class rO implements ClassResolver
{
    public Class resolveClass()
        throws Throwable
    {
        Class clazz;
        // Caches the class in the static field le.c, so repeated calls skip the lookup.
        if ( le.c==null )
        {
            le.c = le.class$("com.rsa.cryptoj.registry.j.D");
        }

        clazz = le.c;
        return clazz;
    }
}
