package com.rsa.cryptoj.provider;

/**
 * Creates a signature engine for the given FIPS context.
 */
final class PssEngineFactory extends PadSchemeFactory
{
    public KeyFilter create(FipsContext fipsContext)
    {
        // The one SignatureEntropyPool is handed to both the PSS core and the binder, so they
        // share it.
        SeedProvider engine = new SeedProvider(fipsContext);
        return new MacDispatcher(new CurveGenerator(engine, null, fipsContext), engine, new PrimeCurveHelper(null,
            fipsContext), fipsContext);
    }
}
