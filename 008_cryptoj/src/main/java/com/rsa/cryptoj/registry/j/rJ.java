package com.rsa.cryptoj.registry.j;

import com.rsa.jsafe.provider.JsafeJCE;

/**
 * A provider class reference.
 */
public final class rJ extends aD
{
    private final JsafeJCE a;

    /**
     * Creates a class reference for the specified provider.
     * @param provider The provider.
     */
    public rJ(JsafeJCE provider)
    {
        this.a = provider;
    }

    /**
     * Returns the class, loading it on first use.
     * @return The class.
     */
    Class b()
    {
        Class clazz;
        // The cache is a static JsafeJCE field shared by every instance, so the lookup is skipped
        // once it is set.
        if ( JsafeJCE.by==null )
        {
            JsafeJCE.by = JsafeJCE.class$("com.rsa.cryptoj.registry.j.pQ");
        };
        clazz = JsafeJCE.by;
        return clazz;
    }

    /**
     * Returns the class, loading it on first use.
     * @return The class.
     */
    Class a()
    {
        Class clazz;
        // Same caching as b(), through a separate static field.
        if ( JsafeJCE.bz==null )
        {
            JsafeJCE.bz = JsafeJCE.class$("com.rsa.cryptoj.registry.j.gf");
        };
        clazz = JsafeJCE.bz;
        return clazz;
    }
}
