package com.rsa.cryptoj.provider;

/**
 * Fixed answers: FALLBACK for primary and secondary, NATIVE for tertiary. There is no state, so
 * every instance returns the same values.
 */
final class TypeBParams extends RsaAlgorithm {

    TypeBParams(String outer, AlgorithmId algorithm) {
        super(outer, algorithm);
    }

    /**
     * Returns the primary implementation type.
     *
     * @return the primary type.
     */
    RsaEngineFactory getPrimaryType() {
        return RsaEngineFactory.FALLBACK;
    }

    /**
     * Returns the secondary implementation type.
     *
     * @return the secondary type.
     */
    RsaEngineFactory getSecondaryType() {
        return RsaEngineFactory.FALLBACK;
    }

    /**
     * Returns the tertiary implementation type.
     *
     * @return the tertiary type.
     */
    RsaEngineFactory getTertiaryType() {
        return RsaEngineFactory.NATIVE;
    }
}
