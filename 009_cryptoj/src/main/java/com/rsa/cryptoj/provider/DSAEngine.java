package com.rsa.cryptoj.provider;

public class DSAEngine extends KeyEngineBase
{
    public DSAEngine()
    {
        // The no-argument form uses DefaultRandom.getDefault() as the context.
        this(DefaultRandom.getDefault());
    }

    public DSAEngine(final FipsContext context)
    {
        super(CurveId.PRIMARY, context);
    }
}
