package com.rsa.cryptoj.provider;

/**
 * Wrapper for ECParameters, containing predefined values.
 */
public class DefaultEcParamSpec extends EcParamSpecAdapter
{
    /**
     * Construct the predefined ECParameters.
     */
    public DefaultEcParamSpec()
    {
        // Delegates with the shared DefaultRandom instance as the context.
        this(DefaultRandom.getDefault());
    }

    /**
     * Construct the predetermined ECParameters with a FipsContext.
     * @param context the FipsContext if any
     */
    public DefaultEcParamSpec(FipsContext context)
    {
        // Both constructors end here, always with SHA512.
        super(CurveId.SHA512, context);
    }
}
