package com.rsa.cryptoj.provider;

import java.math.BigInteger;

/**
 * The factory of the verifiers that check a curve against a security strength, one a field type
 * (the tree lacks it; written from its caller ECDomainParameters). The tree holds no verifier:
 * prime curves get the written PrimeCurveVerifier; binary and ONB curves report curve
 * verification not available.
 */
abstract class CurveVerifierFactory {

    /** Checks a curve. */
    interface Verifier {
        boolean verify(int strength, AlgorithmSpec curve);
    }

    static CurveVerifierFactory forFieldType(FieldType type) {
        if (type == FieldType.PRIME) {
            return new PrimeCurveVerifier();
        }
        throw new ProviderException2("EC curve verification not available.");
    }

    abstract Verifier create(FipsContext context);

    /**
     * Verifies a prime curve y^2 = x^3 + ax + b over GF(p) with base point G of order n and
     * cofactor h (the domain parameter checks of SEC 1, 3.1.1.2.1): p, n prime; a, b below p;
     * 4a^3 + 27b^2 nonzero; G on the curve and nG the point at infinity (BouncyCastle's
     * arithmetic); h the integer part of (sqrt(p) + 1)^2 / n; n not p and p^B not 1 mod n for B
     * below 100. A curve of strength t has an order of at least 2t bits and h at most 2^(t/8).
     */
    static final class PrimeCurveVerifier extends CurveVerifierFactory implements Verifier {

        Verifier create(FipsContext context) {
            return this;
        }

        public boolean verify(int strength, AlgorithmSpec curve) {
            BigInteger p = toInteger(((BlockTransform) curve.getPublicKey()).getModulus().toBytes());
            BigInteger a = toInteger(curve.getPrivateParams().toBytes());
            BigInteger b = toInteger(curve.getPublicParams().toBytes());
            BigInteger x = toInteger(curve.getParamSpec().getX().toBytes());
            BigInteger y = toInteger(curve.getParamSpec().getY().toBytes());
            BigInteger n = toInteger(curve.getPrimeSpec().toBytes());
            BigInteger h = BigInteger.valueOf(curve.getKeyLength());
            if (!p.isProbablePrime(100) || !n.isProbablePrime(100) || n.equals(p)
                    || a.compareTo(p) >= 0 || b.compareTo(p) >= 0
                    || n.bitLength() < 2 * strength || h.compareTo(BigInteger.ONE.shiftLeft(strength / 8)) > 0) {
                return false;
            }
            if (a.pow(3).shiftLeft(2).add(b.pow(2).multiply(BigInteger.valueOf(27))).mod(p).signum() == 0
                    || !y.multiply(y).subtract(x.pow(3)).subtract(a.multiply(x)).subtract(b).mod(p).equals(BigInteger.ZERO)) {
                return false;
            }
            // h = floor((sqrt(p) + 1)^2 / n) = floor((p + 1 + 2 sqrt(p)) / n), the Hasse bound on #E
            BigInteger bound = p.add(BigInteger.ONE).add(p.shiftLeft(2).sqrt());
            if (!bound.divide(n).equals(h)) {
                return false;
            }
            for (int i = 1; i < 100; i++) {
                if (p.modPow(BigInteger.valueOf(i), n).equals(BigInteger.ONE)) {
                    return false;
                }
            }
            org.bouncycastle.math.ec.ECCurve ec = new org.bouncycastle.math.ec.ECCurve.Fp(p, a, b);
            return ec.createPoint(x, y).multiply(n).isInfinity();
        }

        private static BigInteger toInteger(byte[] value) {
            return new BigInteger(1, value);
        }
    }
}
