package com.rsa.cryptoj.provider;

import java.security.spec.AlgorithmParameterSpec;

public class IntPairParameterSpec implements AlgorithmParameterSpec
{
    private final int firstInt;
    private final int secondInt;

    public IntPairParameterSpec(int first, int second)
    {
        // The value returned by ParamValidator.check is stored, not the raw argument.
        this.firstInt = ParamValidator.check(first);
        this.secondInt = ParamValidator.check(second);
    }

    public int getFirstInt()
    {
        return this.firstInt;
    }

    public int getSecondInt()
    {
        return this.secondInt;
    }
}
