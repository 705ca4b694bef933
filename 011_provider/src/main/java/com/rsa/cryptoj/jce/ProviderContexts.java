package com.rsa.cryptoj.jce;

/** The provider contexts in use. */
public final class ProviderContexts {

    /** The default context spans every security level the FIPS policy knows (0 to 11). */
    private static final ProviderContext DEFAULT = ProviderContext.range(0, 11);

    private ProviderContexts() {
    }

    public static ProviderContext getDefault() {
        return DEFAULT;
    }
}
