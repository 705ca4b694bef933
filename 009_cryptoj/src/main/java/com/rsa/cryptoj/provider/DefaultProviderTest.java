package com.rsa.cryptoj.provider;

public class DefaultProviderTest extends EcParamSpecAdapter
{
    /**
     * Constructor method for DefaultProviderTest using the default context.
     */
    public DefaultProviderTest()
    {
        // Uses the shared context returned by DefaultRandom.getDefault().
        this( DefaultRandom.getDefault() );
    }

    /**
     * Constructor method for DefaultProviderTest.
     */
    public DefaultProviderTest( FipsContext context )
    {
        // Always passes NO_DIGEST, so only the context varies between the constructors.
        super( CurveId.NO_DIGEST, context );
    }
}
