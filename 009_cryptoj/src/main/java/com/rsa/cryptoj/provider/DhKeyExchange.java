package com.rsa.cryptoj.provider;

/**
 * DH key agreement.
 */
public final class DhKeyExchange extends KeyPairBase
{
    private static final String ALGORITHM_NAME = "DH";

    public DhKeyExchange()
    {
        // Sets the engine that KeyPairBase relies on, before any other method can run.
        this.engine = new DhKeyExchangeEngine();
    }

    @Override
    public AlgorithmBase getAlgorithmSpec()
    {
        return CurveDefaults.DH;
    }

    @Override
    public String getName()
    {
        return ALGORITHM_NAME;
    }

    @Override
    public long getCapabilities()
    {
        // The code is fixed at 1 for DH, independent of any instance state.
        return 1L;
    }
}
