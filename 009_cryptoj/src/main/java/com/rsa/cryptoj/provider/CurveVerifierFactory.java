package com.rsa.cryptoj.provider;

import java.math.BigInteger;

/**
 * The checks of a curve against a security strength, one a field type (ECDomainParameters's
 * verifier factory is PadSchemeFactory, and MacDispatcher runs the verifiers it makes): prime
 * curves get PrimeCurveVerifier, binary curves of a polynomial basis BinaryCurveVerifier; ONB
 * curves (the library has no ONB multiplication table) report curve verification not available.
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
        if (type == FieldType.BINARY) {
            return new BinaryCurveVerifier();
        }
        throw new ProviderException2("EC curve verification not available.");
    }

    abstract Verifier create(FipsContext context);

    /**
     * Whether h = floor((sqrt(q) + 1)^2 / n) = floor((q + 1 + 2 sqrt(q)) / n), the Hasse bound on #E
     * over a field of q elements, and q^B is not 1 mod n for B below 100 (the MOV condition).
     */
    static boolean cofactorAndMov(BigInteger q, BigInteger n, BigInteger h) {
        if (!q.add(BigInteger.ONE).add(q.shiftLeft(2).sqrt()).divide(n).equals(h)) {
            return false;
        }
        for (int i = 1; i < 100; i++) {
            if (q.modPow(BigInteger.valueOf(i), n).equals(BigInteger.ONE)) {
                return false;
            }
        }
        return true;
    }

    static BigInteger toInteger(byte[] value) {
        return new BigInteger(1, value);
    }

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
            if (!cofactorAndMov(p, n, h)) {
                return false;
            }
            org.bouncycastle.math.ec.ECCurve ec = new org.bouncycastle.math.ec.ECCurve.Fp(p, a, b);
            return ec.createPoint(x, y).multiply(n).isInfinity();
        }
    }

    /**
     * Verifies a binary curve y^2 + xy = x^3 + ax^2 + b over GF(2^m), reduction polynomial f, with base
     * point G of order n and cofactor h (SEC 1, 3.1.2.2.1): f irreducible; a, b of degree below m; b
     * nonzero; G on the curve and nG the point at infinity (BouncyCastle's arithmetic); n prime; h the
     * integer part of (sqrt(2^m) + 1)^2 / n; 2^(mB) not 1 mod n for B below 100; the strength's order
     * and cofactor sizes as for prime curves.
     */
    static final class BinaryCurveVerifier extends CurveVerifierFactory implements Verifier {

        Verifier create(FipsContext context) {
            return this;
        }

        public boolean verify(int strength, AlgorithmSpec curve) {
            Parameters field = (Parameters) curve.getPublicKey();
            int m = field.getDegree();
            int[] k = field.getBasis();
            java.util.Arrays.sort(k);
            BigInteger f = BigInteger.ONE.setBit(m);
            for (int i = 0; i < k.length; i++)
                f = f.setBit(k[i]);
            BigInteger a = toInteger(curve.getPrivateParams().toBytes());
            BigInteger b = toInteger(curve.getPublicParams().toBytes());
            BigInteger x = toInteger(curve.getParamSpec().getX().toBytes());
            BigInteger y = toInteger(curve.getParamSpec().getY().toBytes());
            BigInteger n = toInteger(curve.getPrimeSpec().toBytes());
            BigInteger h = BigInteger.valueOf(curve.getKeyLength());
            if (!irreducible(f, m) || a.bitLength() > m || b.bitLength() > m || b.signum() == 0
                    || !n.isProbablePrime(100) || n.bitLength() < 2 * strength
                    || h.compareTo(BigInteger.ONE.shiftLeft(strength / 8)) > 0) {
                return false;
            }
            if (!cofactorAndMov(BigInteger.ONE.shiftLeft(m), n, h)) {
                return false;
            }
            org.bouncycastle.math.ec.ECCurve ec = k.length == 1
                    ? new org.bouncycastle.math.ec.ECCurve.F2m(m, k[0], a, b)
                    : new org.bouncycastle.math.ec.ECCurve.F2m(m, k[0], k[1], k[2], a, b);
            org.bouncycastle.math.ec.ECFieldElement ex = ec.fromBigInteger(x), ey = ec.fromBigInteger(y);
            if (!ey.square().add(ex.multiply(ey)).equals(ex.square().multiply(ex.add(ec.getA())).add(ec.getB()))) {
                return false;
            }
            return ec.createPoint(x, y).multiply(n).isInfinity();
        }

        /** Rabin's test over GF(2): x^(2^m) = x mod f, and gcd(x^(2^(m/r)) - x, f) = 1 for each prime r | m. */
        private static boolean irreducible(BigInteger f, int m) {
            if (!pow2(f, m).equals(BigInteger.TWO)) {
                return false;
            }
            for (int r = 2; r <= m; r++) {
                if (m % r == 0 && BigInteger.valueOf(r).isProbablePrime(50)
                        && !gcd(f, pow2(f, m / r).xor(BigInteger.TWO)).equals(BigInteger.ONE)) {
                    return false;
                }
            }
            return true;
        }

        /** x^(2^e) mod f, by e squarings. */
        private static BigInteger pow2(BigInteger f, int e) {
            BigInteger r = BigInteger.TWO;
            for (int i = 0; i < e; i++)
                r = mod(square(r), f);
            return r;
        }

        private static BigInteger square(BigInteger a) {
            BigInteger r = BigInteger.ZERO;
            for (int i = a.bitLength() - 1; i >= 0; i--)
                if (a.testBit(i))
                    r = r.setBit(2 * i);
            return r;
        }

        private static BigInteger mod(BigInteger a, BigInteger f) {
            while (a.bitLength() >= f.bitLength())
                a = a.xor(f.shiftLeft(a.bitLength() - f.bitLength()));
            return a;
        }

        private static BigInteger gcd(BigInteger a, BigInteger b) {
            while (b.signum() != 0) {
                BigInteger t = mod(a, b);
                a = b;
                b = t;
            }
            return a;
        }
    }
}
