package com.rsa.cryptoj.provider;

import java.math.BigInteger;

/**
 * The prime curve generator's curve filter (DrbgFactory makes it; it passes on the seeded curves
 * of its caller CurveScheme): a curve is rejected when it is
 * singular, 4a^3 + 27b^2 = 0 modulo p, and accepted otherwise.
 */
final class SeedProvider implements TxFilter {

    SeedProvider(FipsContext context) {
    }

    public boolean isAccepted(KeyInfo curve) {
        return curve != null && !isRejected(curve);
    }

    public boolean isRejected(KeyInfo curve) {
        BigInteger p = new BigInteger(1, ((BlockTransform) curve.getPublicKey()).getModulus().toBytes());
        BigInteger a = new BigInteger(1, curve.getPrivateParams().toBytes());
        BigInteger b = new BigInteger(1, curve.getPublicParams().toBytes());
        return a.pow(3).shiftLeft(2).add(b.pow(2).multiply(BigInteger.valueOf(27))).mod(p).signum() == 0;
    }
}
