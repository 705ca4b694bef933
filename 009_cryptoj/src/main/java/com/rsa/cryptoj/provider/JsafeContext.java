package com.rsa.cryptoj.provider;

import java.io.Serializable;

/**
 * The <code>Context</code> class records additional values which are needed
 * when invoking a cryptographic primitive, such as the random source and
 * the provider information.
 */

public abstract class JsafeContext
    implements Serializable
{
    static final JsafeContext defaultContext =
        new PbeAlgorithmInfo();

    /**
     * Public and mutable: setCurrent and resetCurrent change it for every caller in the JVM.
     */
    public static JsafeContext current = defaultContext;
    
    /**
     * Return the instance supplied by the current context.
     */
    public static JsafeContext getCurrent()
    {
        // Delegates to the current context, whose getInstance returns current unless it is
        // overridden.
        return current.getInstance();
    }

    /**
     * Set the current context.
     * @param context The context to be set current
     */
    public static void setCurrent(JsafeContext context)
    {
        current = context;
    }

    public static void resetCurrent()
    {
        // Restores the built-in default context.
        current = defaultContext;
    }

    /**
     * Return the random source utilized in this context.
     * @return a random number source.
     */
    public abstract ModularElement getRandomSource();
    
    
    /**
     * Return the provider of the implementation information utilized in this context.
     * @return the context provider.
     */
    public abstract ImplementationType getProvider();
    
    /**
     * Return the current context.
     * @return the current context.
     */
    public JsafeContext getInstance()
    {
    	return current;
    }
}
