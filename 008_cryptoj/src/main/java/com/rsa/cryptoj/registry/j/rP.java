package com.rsa.cryptoj.registry.j;

import com.rsa.cryptoj.provider.JvmClassSelector;
import com.rsa.jsafe.provider.JsafeJCE;

/**
 * A provider class reference.
 */
public final class rP extends JvmClassSelector
{
    private final JsafeJCE provider;

    /**
     * Creates a class reference for the specified provider.
     * @param provider The provider.
     */
    public rP(JsafeJCE provider)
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
        if ( SelectorClassCache.az==null )
        {
            SelectorClassCache.az = SelectorClassCache.class$("com.rsa.cryptoj.registry.j.Ln");
        };
        return SelectorClassCache.az;
    }

    /**
     * Returns the class, loading it on first use.
     * @return The class.
     */
    protected Class java6Class()
    {
        // Same caching as defaultClass(), through a separate static field.
        if ( JsafeJCE.aA==null )
        {
            JsafeJCE.aA = JsafeJCE.class$("com.rsa.cryptoj.registry.j.vk");
        };
        return JsafeJCE.aA;
    }
}
