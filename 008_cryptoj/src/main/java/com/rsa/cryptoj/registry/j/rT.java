package com.rsa.cryptoj.registry.j;

import com.rsa.cryptoj.provider.JvmClassSelector;
import com.rsa.jsafe.provider.JsafeJCE;

/**
 * A provider class reference.
 */
public final class rT extends JvmClassSelector
{
    private final JsafeJCE provider;

    /**
     * Creates a class reference for the specified provider.
     * @param provider The provider.
     */
    public rT(JsafeJCE provider)
    {
        this.provider = provider;
    }

    /**
     * Returns the class, loading it on first use.
     * @return The class.
     */
    Class legacyClass()
    {
        Class clazz;
        if ( SelectorClassCache.aL==null )
        {
            SelectorClassCache.aL = SelectorClassCache.class$("com.rsa.cryptoj.registry.j.sj");
        };
        clazz = SelectorClassCache.aL;
        return clazz;
    }

    /**
     * Returns the class, loading it on first use.
     * @return The class.
     */
    protected Class defaultClass()
    {
        Class clazz;
        if ( JsafeJCE.aM==null )
        {
            JsafeJCE.aM = JsafeJCE.class$("com.rsa.cryptoj.registry.j.EZ");
        };
        clazz = JsafeJCE.aM;
        return clazz;
    }
}
