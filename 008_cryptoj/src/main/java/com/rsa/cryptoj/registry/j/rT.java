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
        if ( SelectorClassCache.aL==null )
        {
            SelectorClassCache.aL = SelectorClassCache.class$("com.rsa.cryptoj.registry.j.sj");
        };
        return SelectorClassCache.aL;
    }

    /**
     * Returns the class, loading it on first use.
     * @return The class.
     */
    protected Class defaultClass()
    {
        if ( JsafeJCE.aM==null )
        {
            JsafeJCE.aM = JsafeJCE.class$("com.rsa.cryptoj.registry.j.EZ");
        };
        return JsafeJCE.aM;
    }
}
