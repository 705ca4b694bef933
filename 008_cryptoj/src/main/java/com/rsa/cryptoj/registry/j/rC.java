package com.rsa.cryptoj.registry.j;

import com.rsa.cryptoj.provider.JvmClassSelector;
import com.rsa.jsafe.provider.JsafeJCE;

/**
 * A provider class reference.
 */
public final class rC extends JvmClassSelector
{
    /**
     * Stored in the constructor but not read by the methods shown here.
     */
    private final JsafeJCE provider;

    /**
     * Creates a class reference for the specified provider.
     * @param provider The provider.
     */
    public rC(JsafeJCE provider)
    {
        this.provider = provider;
    }

    /**
     * Returns the class, loading it on first use.
     * @return The class.
     */
    Class legacyClass()
    {
        // The cache is a static JsafeJCE field shared by every instance, so the lookup is skipped
        // once it is set.
        if ( JsafeJCE.ae==null )
        {
            JsafeJCE.ae = JsafeJCE.class$("com.rsa.cryptoj.registry.j.es");
        };
        return JsafeJCE.ae;
    }

    /**
     * Returns the class, loading it on first use.
     * @return The class.
     */
    protected Class defaultClass()
    {
        // Same caching as legacyClass(), through a separate static field.
        if ( JsafeJCE.af==null )
        {
            JsafeJCE.af = JsafeJCE.class$("com.rsa.cryptoj.registry.j.vg");
        };
        return JsafeJCE.af;
    }
}
