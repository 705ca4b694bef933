package com.rsa.cryptoj.registry.j;

import com.rsa.cryptoj.provider.JvmClassSelector;
import com.rsa.jsafe.provider.JsafeJCE;

/**
 * A provider class reference.
 */
public final class rN extends JvmClassSelector
{
    private final JsafeJCE provider;

    /**
     * Creates a class reference for the specified provider.
     * @param provider The provider.
     */
    public rN(JsafeJCE provider)
    {
        this.provider = provider;
    }

    /**
     * Returns the class, loading it on first use.
     * @return The class.
     */
    protected Class defaultClass()
    {
        // The cache is a static SelectorClassCache field shared by every instance, so the lookup is skipped
        // once it is set.
        if ( SelectorClassCache.av==null )
        {
            SelectorClassCache.av = SelectorClassCache.class$("com.rsa.cryptoj.registry.j.GX");
        };
        return SelectorClassCache.av;
    }

    /**
     * Returns the class, loading it on first use.
     * @return The class.
     */
    protected Class java6Class()
    {
        // Same caching as defaultClass(), through a separate static field.
        if ( JsafeJCE.aw==null )
        {
            JsafeJCE.aw = JsafeJCE.class$("com.rsa.cryptoj.registry.j.hE");
        };
        return JsafeJCE.aw;
    }
}
