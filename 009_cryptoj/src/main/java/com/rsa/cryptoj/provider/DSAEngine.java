package com.rsa.cryptoj.provider;

public class DSAEngine extends DSAParameterSpecGenerator
{
    public DSAEngine()
    {
        // The no-argument form uses DefaultRandom.getDefault() as the context.
        this(DefaultRandom.getDefault());
    }

    public DSAEngine(final FipsContext context)
    {
        // DSA over SHA1, as DSAParameterSpecGenerator binds it.
        super(CurveId.SHA1, context);
    }
}
