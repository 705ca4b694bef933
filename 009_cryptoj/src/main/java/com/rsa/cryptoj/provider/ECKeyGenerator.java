/*
 * An EC key factory using CurveDefaults.ECDHC under the name "EC". The no-argument constructor
 * uses the default context.
 */
package com.rsa.cryptoj.provider;

public final class ECKeyGenerator extends EcParamsKeyFactory {
    public ECKeyGenerator() {
        this(DefaultRandom.getDefault());
    }

    public ECKeyGenerator(final FipsContext fipsContext) {
        super(CurveDefaults.ECDHC, "EC", fipsContext);
    }
}
