package com.rsa.cryptoj.provider;

/**
 * A factory that creates no engine.
 */
final class NullEngineFactory2 extends PadSchemeFactory
{
    public KeyFilter create(FipsContext fipsContext)
    {
        // Always null; callers must handle the absence of an engine.
        return null;
    }
}
