package com.rsa.cryptoj.provider;

public class EcKeyAgreementByCurveDefaults extends EcKeyAgreement
{
    /**
     * The no-argument form uses DefaultRandom.getDefault() as its context, so the provider can
     * build it by name.
     */
    public EcKeyAgreementByCurveDefaults()
    {
        this(DefaultRandom.getDefault());
    }

    public EcKeyAgreementByCurveDefaults(FipsContext key) {
        super(CurveDefaults.ECDHC, "EC", key);
    }
}
