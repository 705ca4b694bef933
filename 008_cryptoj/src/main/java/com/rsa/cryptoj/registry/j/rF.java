package com.rsa.cryptoj.registry.j;

import com.rsa.cryptoj.provider.JvmClassSelector;
import com.rsa.jsafe.provider.JsafeJCE;

/**
 * A provider class reference.
 */
public final class rF extends JvmClassSelector
{
    private final JsafeJCE provider;

    /**
     * Creates a class reference for the specified provider.
     * @param provider The provider.
     */
    public rF(JsafeJCE provider)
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
        if ( JsafeJCE.ai==null )
        {
            JsafeJCE.ai = JsafeJCE.class$("com.rsa.cryptoj.registry.j.xI");
        };
        return JsafeJCE.ai;
    }

    /**
     * Returns the class, loading it on first use.
     * @return The class.
     */
    protected Class defaultClass()
    {
        // Same caching as legacyClass(), through a separate static field.
        if ( JsafeJCE.aj==null )
        {
            JsafeJCE.aj = JsafeJCE.class$("com.rsa.cryptoj.registry.j.Jm");
        };
        return JsafeJCE.aj;
    }
}
