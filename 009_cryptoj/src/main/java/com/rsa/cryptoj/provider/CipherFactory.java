/*
 * Hands out engines and parameter sets through one process-wide instance that callers fetch with
 * getInstance and may replace with setInstance. Every instance delegates to the same two static
 * factories, so replacing the instance changes which object callers hold but not the factories
 * behind it.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;

/**
 * Replaceable global factory for engines and parameters.
 */
public final class CipherFactory
    implements Serializable
{
    private static final ParamFactory2 engineFactory =
        new ParamFactory2();
    private static final ParamFactory parameterFactory =
        new ParamFactory();

    /**
     * Neither final nor synchronized, so a setInstance call changes what every later getInstance
     * call returns.
     */
    private static CipherFactory instance = new CipherFactory();

    public static CipherFactory getInstance()
    {
        return instance;
    }

    public static void setInstance(CipherFactory factory)
    {
        instance = factory;
    }

    public BlockTransform createEngine(BigNum part)
    {
        return engineFactory.create(part);
    }

    public BlockTransform createEngine(boolean encrypting, BigNum part)
    {
        // The engine factory takes its arguments in the opposite order: part first, then the flag.
        return engineFactory.create(part,encrypting);
    }

    /**
     * Only a null, one-element or three-element opts array picks an overload. Any other length,
     * such as {4, 8} or an empty array, falls back to the index-only form and its values are
     * ignored.
     */
    public Parameters createParameters(int index, int[] opts)
    {
        if (opts == null)
        {
            return parameterFactory.newParameters(index);
        }
        else if (opts.length == 1)
        {
            return parameterFactory.newParameters(index, opts[0]);
        }
        else if (opts.length == 3)
        {
            return parameterFactory.newParameters(index, opts[0], opts[1], opts[2]);
        }
        return parameterFactory.newParameters(index);
    }

    /**
     * Uses the same length dispatch as the other overload, with the encrypting flag passed first.
     */
    public Parameters createParameters(boolean encrypting, int index, int[] opts)
    {
        if (opts == null)
        {
            return parameterFactory.newParameters(encrypting, index);
        }
        else if (opts.length == 1)
        {
            return parameterFactory.newParameters(encrypting, index, opts[0]);
        }
        else if (opts.length == 3)
        {
            return parameterFactory.newParameters(encrypting, index, opts[0], opts[1], opts[2]);
        }
        return parameterFactory.newParameters(encrypting, index);
    }
}
