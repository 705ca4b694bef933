package com.rsa.cryptoj.provider;

public class DefaultDigestSpi extends KeyAgreementBase2 {
    /**
     * Creates a new instance using the default random source.
     */
    public DefaultDigestSpi()
    {
        // The no-argument form uses the default context.
        this(DefaultRandom.getDefault());
    }

    /**
     * Creates a new instance using the specified random source.
     */
    public DefaultDigestSpi(FipsContext rnf)
    {
        // The CurveId is fixed at NO_DIGEST; only the random source varies.
        super(CurveId.NO_DIGEST, rnf);
    }

}
