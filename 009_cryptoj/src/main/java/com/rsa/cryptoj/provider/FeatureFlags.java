package com.rsa.cryptoj.provider;

/**
 * Whether this toolkit is built as the FIPS 140 toolkit (its callers read it once when they load).
 * The build says so with the system property com.rsa.cryptoj.fips140=true; without it the toolkit
 * is not a FIPS 140 toolkit.
 */
public final class FeatureFlags {

    private static final boolean ENABLED = Boolean.getBoolean("com.rsa.cryptoj.fips140");

    private FeatureFlags() {
    }

    public static boolean isEnabled() {
        return ENABLED;
    }
}
