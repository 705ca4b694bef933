package com.rsa.cryptoj.provider;

public class DefaultRandomEngine extends AbstractKeyAgreementSetup
{
    /**
     * The no-argument form uses DefaultRandom.getDefault() as the context.
     */
    public DefaultRandomEngine()
    {
        this(DefaultRandom.getDefault());
    }

    public DefaultRandomEngine(final FipsContext context)
    {
        // SHA-512 (CurveId.AGREEMENT in its file), by elimination among its OAEP siblings' digests.
        super(CurveId.SHA512, context);
    }
}
