package com.rsa.cryptoj.provider;

/**
 * Picks a point's precomputed multiplier (for its caller EcPointImpl):
 * a table computed on the fly is FixedBaseCombTable's, which refuses loading; a table loaded from
 * bytes is FixedBaseMultiplier's.
 */
final class PrecomputationFactory {

    private PrecomputationFactory() {
    }

    static ScalarBlindingEngine create(EcPoint point) {
        return new FixedBaseCombTable(point);
    }

    static ScalarBlindingEngine createForLoading(EcPoint point) {
        return new FixedBaseMultiplier(point);
    }
}
