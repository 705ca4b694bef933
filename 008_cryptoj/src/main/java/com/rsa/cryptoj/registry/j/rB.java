/*
 * Fixes the EF size argument at 192 in all three constructors; the no-argument form takes its
 * context from wH.a().
 */
package com.rsa.cryptoj.registry.j;

import java.security.spec.AlgorithmParameterSpec;

public class rB extends EF
{
    private static final int b = 192;

    public rB()
    {
        this(wH.a());
    }

    public rB(ik context)
    {
        super(b, context);
    }

    public rB(ik context, AlgorithmParameterSpec paramSpec)
    {
        super(b, context, paramSpec);
    }
}
