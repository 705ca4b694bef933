package com.rsa.cryptoj.provider;

public class DefaultPssSignatureSpi extends MacSpiAdapter {

    /** Creates a new instance using the default random source. */
    public DefaultPssSignatureSpi()
    {
        // The no-argument form uses DefaultRandom.getInstance() as the random source.
        this(DefaultRandom.getInstance());
    }

    /** Creates a new instance using the specified random source. */
    public DefaultPssSignatureSpi(ProviderContext2 rnf)
    {
        // The CurveId is fixed at SHA384; only the random source varies.
        super(CurveId.SHA384, rnf);
    }
}
