package com.rsa.cryptoj.provider;

import java.io.Serializable;

/**
 * Attaches a FIPS context to an engine and enforces approval and the self-test for that engine.
 * The FIPS algorithm policy under a second name: FipsAlgorithmChecker.enforceFips and the engines'
 * setContext apply it; nothing calls this class.
 */
public final class EngineInit implements Serializable, Cloneable {
    private static final String UNSUPPORTED_ALGORITHM_PREFIX = "Unsupported algorithm, ";
    private static final String FIPS_MODE_SUFFIX = ", selected for FIPS140 mode: ";
    public static final long FLAG_1 = 1;
    public static final long FLAG_2 = 2;
    public static final long FLAG_4 = 4;
    public static final long FLAG_8 = 8;
    public static final long FLAG_DEFAULT = 1;

    public static void doFipsSettings(KeyHolder holder, FipsContext context) {
        if (holder != null) {
            holder.setContext(context);
            // Checks run only when the feature flags are enabled and the context is not the
            // non-FIPS mode. The context is dereferenced only if the flags are enabled.
            if (FeatureFlags.isEnabled() && !context.hasCapabilityFour()) {
                requireFipsApproved(holder);
                runSelfTest(holder);
            }
        }
    }

    private static void requireFipsApproved(KeyHolder holder) {
        if (!isFipsApproved(holder)) {
            throw new SecurityException(new StringBuffer().append(UNSUPPORTED_ALGORITHM_PREFIX).append(holder.getName()).append(FIPS_MODE_SUFFIX).append(holder.getContext().getAlgorithm().getName()).toString());
        }
    }

    private static boolean isFipsApproved(KeyHolder holder) {
        // An algorithm is approved when its mode bitmask shares a bit with the context code. For
        // example, modes 5 with code 4 pass, and modes 5 with code 2 fail.
        return (holder.getCapabilities() & holder.getContext().getFlags()) != 0;
    }

    private static void runSelfTest(KeyHolder holder) {
        // Skipped when the guard is bypassed (the known-answer tests do not run on demand).
        // Otherwise the descriptor of the engine's algorithm is run if untested, looked up by name.
        if (!GuardHelper.isDisabled() && !GuardHelper.checkKey(KeyDescriptorRegistry.getInstance().lookup(AlgorithmId.forName(holder.getName())))) {
            throw new SecurityException(new StringBuffer().append("An internal FIPS 140 self-verification test has failed.  Algorithm ").append(holder.getName()).append(" has been disabled.").toString());
        }
    }
}
