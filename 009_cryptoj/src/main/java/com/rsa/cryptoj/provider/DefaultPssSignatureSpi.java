package com.rsa.cryptoj.provider;

public class DefaultPssSignatureSpi extends MacSpiAdapter {

    /** Creates a new instance using the default context. */
    public DefaultPssSignatureSpi()
    {
        // The no-argument form uses the default context, DefaultRandom.getDefault().
        this(DefaultRandom.getDefault());
    }

    /** Creates a new instance using the specified context. */
    public DefaultPssSignatureSpi(FipsContext rnf)
    {
        // The CurveId is fixed at SHA384; only the context varies.
        super(CurveId.SHA384, rnf);
    }
}
