package com.rsa.cryptoj.registry.j;

import com.rsa.cryptoj.provider.JvmClassSelector;
import com.rsa.jsafe.provider.JsafeJCE;

/**
 * A provider class reference.
 */
public final class rM extends JvmClassSelector
{
    private final JsafeJCE provider;

    /**
     * Creates a class reference for the specified provider.
     * @param provider The provider.
     */
    public rM(JsafeJCE provider)
    {
        this.provider = provider;
    }

    /**
     * Returns the class, loading it on first use.
     * @return The class.
     */
    Class legacyClass()
    {
        // The cache is a static SelectorClassCache field shared by every instance, so the lookup is skipped
        // once it is set.
        if ( SelectorClassCache.ao==null )
        {
            SelectorClassCache.ao = SelectorClassCache.class$("com.rsa.cryptoj.registry.j.nm");
        };
        return SelectorClassCache.ao;
    }

    /**
     * Returns the class, loading it on first use.
     * @return The class.
     */
    protected Class defaultClass()
    {
        // Same caching as legacyClass(), through a separate static field.
        if ( JsafeJCE.ap==null )
        {
            JsafeJCE.ap = JsafeJCE.class$("com.rsa.cryptoj.registry.j.lD");
        };
        return JsafeJCE.ap;
    }
}
