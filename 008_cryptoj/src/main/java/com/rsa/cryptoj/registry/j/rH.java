package com.rsa.cryptoj.registry.j;

import com.rsa.cryptoj.provider.JvmClassSelector;
import com.rsa.jsafe.provider.JsafeJCE;

/**
 * A provider class reference.
 */
public final class rH extends JvmClassSelector
{
    private final JsafeJCE provider;

    /**
     * Creates a class reference for the specified provider.
     * @param provider The provider.
     */
    public rH(JsafeJCE provider)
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
        if ( SelectorClassCache.bw==null )
        {
            SelectorClassCache.bw = SelectorClassCache.class$("com.rsa.cryptoj.registry.j.ug");
        };
        return SelectorClassCache.bw;
    }

    /**
     * Returns the class, loading it on first use.
     * @return The class.
     */
    protected Class defaultClass()
    {
        // Same caching as legacyClass(), through a separate static field.
        if ( SelectorClassCache.bx==null )
        {
            SelectorClassCache.bx = SelectorClassCache.class$("com.rsa.cryptoj.registry.j.vo");
        };
        return SelectorClassCache.bx;
    }
}
