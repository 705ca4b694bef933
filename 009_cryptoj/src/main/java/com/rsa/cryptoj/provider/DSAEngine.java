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
        // KeyEngineBase and CurveId.PRIMARY in the file: the DSA SPI and SHA1 (DSAParameterSpecGenerator, DSA
        // over PRIMARY in the first commit, binds it so).
        super(CurveId.SHA1, context);
    }
}
