package com.rsa.cryptoj.provider;

/**
 * The binary curve generator's curve filter (CipherFactory4 makes it as the TxFilter of
 * BinaryCurveCalculator and EngineBinder (MacDispatcher); its prime sibling is SeedProvider): a
 * curve y^2 + xy = x^3 + ax^2 + b is singular when b = 0, and is then rejected.
 */
final class EntropyPool implements TxFilter {

    EntropyPool(FipsContext context) {
    }

    public boolean isAccepted(KeyInfo curve) {
        return curve != null && !isRejected(curve);
    }

    public boolean isRejected(KeyInfo curve) {
        return curve.getPublicParams().isZero();
    }
}
