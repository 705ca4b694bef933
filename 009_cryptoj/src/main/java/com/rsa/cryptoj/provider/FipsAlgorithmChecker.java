package com.rsa.cryptoj.provider;

/**
 * The FIPS algorithm policy (its callers check each engine before handing it out): an engine may
 * run in a context only if its approval mask shares a bit with the context's mode code
 * (FipsContext.getFlags()).
 */
public final class FipsAlgorithmChecker {

    private FipsAlgorithmChecker() {
    }

    /**
     * @throws SecurityException if the engine is not approved in the context's mode; a factory
     *         that built no engine (null) is let through
     */
    public static void enforceFips(AlgorithmComponent engine, FipsContext context) {
        if (engine != null && (engine.getCapabilities() & context.getFlags()) == 0) {
            throw new SecurityException(engine.getName() + " is not allowed in "
                    + context.getAlgorithm().getName() + " mode.");
        }
    }
}
