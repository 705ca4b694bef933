package com.rsa.cryptoj.provider;

/**
 * The toolkit's default context (the no-argument constructors of the SPI classes hand it to their
 * FipsContext constructor): the user role in the default mode, FIPS 140 in a FIPS 140 toolkit and
 * non-FIPS otherwise.
 */
public final class DefaultRandom {

    private DefaultRandom() {
    }

    public static FipsContext getDefault() {
        return FipsContext.forAlgorithmAndMode(FipsMode.getDefault(), UserRole.USER);
    }
}
