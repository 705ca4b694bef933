package com.rsa.cryptoj.provider;

/**
 * Creates an asymmetric cipher engine for the given FIPS context.
 */
final class PkcsEngineFactory extends PadSchemeFactory
{
    public KeyFilter create(FipsContext fipsContext)
    {
        // The one EntropyPool is handed to both the PKCS core and the binder, so they share it.
        EntropyPool poolInfo = new EntropyPool(fipsContext);
        return new MacDispatcher(new BinaryCurveCalculator(poolInfo, null, fipsContext),
            poolInfo,
            new BasePointFinder(null, fipsContext), fipsContext);
    }
}
