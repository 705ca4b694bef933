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
        super(CurveId.AGREEMENT, context);
    }
}
