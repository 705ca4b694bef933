package com.rsa.cryptoj.provider;

public class DSAKeyEngine extends KeyEngineBase
{
    public DSAKeyEngine()
    {
        // The no-argument form uses DefaultRandom.getDefault() as the context.
        this(DefaultRandom.getDefault());
    }

    public DSAKeyEngine(final FipsContext context)
    {
        super(CurveId.SECONDARY, context);
    }
}
