package com.rsa.cryptoj.provider;

/**
 * Fixed answers: SOFTWARE for primary and secondary, SERIALIZING for tertiary. There is no state,
 * so every instance returns the same values.
 */
final class TypeAParams extends RsaAlgorithm {

    TypeAParams(String outer, AlgorithmId algorithm) {
        super(outer, algorithm);
    }

    /**
     * Returns the primary implementation type.
     *
     * @return the primary type.
     */
    RsaEngineFactory getPrimaryType() {
        return RsaEngineFactory.SOFTWARE;
    }

    /**
     * Returns the secondary implementation type.
     *
     * @return the secondary type.
     */
    RsaEngineFactory getSecondaryType() {
        return RsaEngineFactory.SOFTWARE;
    }

    /**
     * Returns the tertiary implementation type.
     *
     * @return the tertiary type.
     */
    RsaEngineFactory getTertiaryType() {
        return RsaEngineFactory.SERIALIZING;
    }
}
