package com.rsa.cryptoj.provider;

public class DSAKeyEngine extends DSAParameterSpecGenerator
{
    public DSAKeyEngine()
    {
        // The no-argument form uses DefaultRandom.getDefault() as the context.
        this(DefaultRandom.getDefault());
    }

    public DSAKeyEngine(final FipsContext context)
    {
        // KeyEngineBase and CurveId.SECONDARY in the file: the DSA SPI and SHA224, the digest after
        // PRIMARY's SHA1 in DSA's list (dsa-with-sha1, -sha224, -sha256), bound in order.
        super(CurveId.SHA224, context);
    }
}
