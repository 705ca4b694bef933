package com.rsa.cryptoj.provider;

public class EcKeyGenerator extends ECAlgorithmParameters
{
    /**
     * The no-argument form uses DefaultRandom.getDefault() as its context, so the provider can
     * build it by name.
     */
    public EcKeyGenerator()
    {
        this(DefaultRandom.getDefault());
    }

    public EcKeyGenerator(FipsContext key) {
        super(CurveDefaults.EC_KEY, "EC", key);
    }
}
