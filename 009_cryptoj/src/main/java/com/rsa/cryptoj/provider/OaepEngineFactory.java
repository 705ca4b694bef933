package com.rsa.cryptoj.provider;

/**
 * Creates an asymmetric cipher engine for the given FIPS context.
 */
final class OaepEngineFactory extends PadSchemeFactory
{
    public KeyFilter create(FipsContext fipsContext)
    {
        // The one EntropyPool is handed to both the cipher core and the binder, so they share it.
        EntropyPool poolInfo = new EntropyPool(fipsContext);
        return new MacDispatcher(new EncryptorEngine(poolInfo, null, fipsContext), poolInfo,
            new BasePointFinder(null, fipsContext), fipsContext);
    }

}
