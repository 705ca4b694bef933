package com.rsa.cryptoj.provider;

import java.io.Serializable;

/**
 * Globally selectable provider of contexts created from a BigNum. The active
 * provider can be replaced and reset to the default.
 */
public abstract class DigestProvider
    implements Serializable
{

    // Default provider
    static final DigestProvider DEFAULT_PROVIDER = new PrngFactory();

    /**
     * The currently active provider.
     */
    public static DigestProvider current = DEFAULT_PROVIDER;

    /**
     * Retrieves the currently active provider.
     * 
     * 
     * @return the active provider.
     */
    public static DigestProvider getCurrent()
    {
        // Delegates to the current provider's getDefault, which subclasses may override. The base
        // version returns current.
        return current.getDefault();
    }

    /**
     * Sets the global active provider.
     * 
     * 
     * @param provider
     *            the provider to set.
     */
    public static void setCurrent(DigestProvider provider)
    {
        // Replaces the provider for all callers. No null check is made.
        DigestProvider.current = provider;
    }

    /**
     * Convenience method to reset the current provider.
     */
    public static void resetCurrent()
    {
        // Restores the shared default instance.
        current = DEFAULT_PROVIDER;
    }

    public abstract Polynomial digest(BigNum value);

    public abstract Polynomial digestWithLength(BigNum value, int bs);

    /**
     * Get the corresponding implementation type of this instance.
     * 
     * 
     * @return The implementation type.
     */
    public abstract ImplementationType getType();

    /**
     * Returns the currently active provider.
     * 
     * 
     * @return The active provider.
     */
    public DigestProvider getDefault()
    {
        return DigestProvider.current;
    }

}
