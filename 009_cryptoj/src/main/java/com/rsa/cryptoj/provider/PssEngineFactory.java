package com.rsa.cryptoj.provider;

/**
 * Creates a signature engine for the given FIPS context.
 */
final class PssEngineFactory extends KeyFilterFactory
{
    public KeyFilter create(FipsContext fipsContext)
    {
        // The one SignatureEntropyPool is handed to both the PSS core and the binder, so they
        // share it.
        SignatureEntropyPool engine = new SignatureEntropyPool(fipsContext);
        return new SignatureEngineBinder(new PssCipherCore(engine, null, fipsContext), engine, new SignatureKeyChecker(null,
            fipsContext), fipsContext);
    }
}
