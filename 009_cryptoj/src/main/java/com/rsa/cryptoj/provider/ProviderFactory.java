/*
 * Holds a replaceable static current factory; it starts as a DefaultKeyFactory, and resetCurrent
 * restores that. getCurrent returns current.getDefault(), and the base getDefault returns the
 * default factory. A factory set through setCurrent therefore shows through getCurrent only if it
 * overrides getDefault.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;

public abstract class ProviderFactory implements Serializable
{
    static final ProviderFactory defaultFactory = new DefaultKeyFactory();
    static public ProviderFactory current = defaultFactory;

    public static ProviderFactory getCurrent()
    {
        return current.getDefault();
    }

    public static void setCurrent(ProviderFactory f)
    {
        current = f;
    }

    public static void resetCurrent()
    {
        current = defaultFactory;
    }

    abstract public TreeNode createProvider();
    abstract public ImplementationType getType();

    public ProviderFactory getDefault()
    {
	return defaultFactory;
    }
}
