package com.rsa.cryptoj.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigInteger;

import org.junit.jupiter.api.Test;

/**
 * EC parameter generation: the multiprecision complex numbers the CM curve
 * generation computes its class polynomials with (PolyPair over FieldElement2) give the values
 * the JDK's doubles give; dividing by zero is refused as PolyPair checks. CurveScheme's reduced
 * class polynomial on them equals IEEE 1363's example; the CM search's form reduction writes a prime
 * as x^2 + Dy^2 where the principal form is reached, and its search finds a curve order
 * h * r (r prime) with 4p - t^2 = Dv^2, and the curve CurveGenerator makes for that D (from a root
 * or a cubic factor of the class polynomial modulo p) has that order or its twist's; the prime base
 * point finder gives a point of the order asked, as BouncyCastle checks.
 */
class CmComplexArithmeticTest {

    private static final int PREC = 4;

    private static TreeNode complex(int reNum, int imNum, int den) {
        TreeNode z = ProviderFactory.getCurrent().createProvider();
        TreeNode n = ProviderFactory.getCurrent().createProvider();
        n.shiftLeft(reNum);
        n.getSecond().shiftLeft(imNum);
        FieldElement2 d = Backend.current().getPrimitives();
        d.shiftLeft(den);
        n.getFirst().divide(d, PREC, z.getFirst());
        n.getSecond().divide(d, PREC, z.getSecond());
        return z;
    }

    private static double value(FieldElement2 e) {
        BigNum limbs = e.getLimbs();
        FieldElement2 magnitude = Backend.current().getPrimitives();
        FieldElement2 unit = Backend.current().getPrimitives();
        magnitude.applyMask(limbs);
        unit.applyMask(new BigNum(BigInteger.ONE.shiftLeft(32 * PREC).toByteArray(), 0, 4 * PREC + 1));
        FieldElement2 abs = Backend.current().getPrimitives(), diff = Backend.current().getPrimitives();
        magnitude.divide(unit, PREC, abs);
        e.multiplySub(abs, PREC, diff);
        double v = new BigInteger(1, limbs.toBytes()).doubleValue() / Math.pow(2, 32 * PREC);
        return diff.isZero() ? v : -v;
    }

    @Test
    void exponentialAndQuotientEqualTheJdksAndZeroDivisorIsRefused() {
        // exp(3/2 - 21/8 i), scaled down by 4 and squared back twice
        TreeNode exp = ProviderFactory.getCurrent().createProvider();
        complex(12, -21, 8).raisePower(PREC, exp);
        assertEquals(Math.exp(1.5) * Math.cos(-2.625), value(exp.getFirst()), 1e-12);
        assertEquals(Math.exp(1.5) * Math.sin(-2.625), value(exp.getSecond()), 1e-12);

        TreeNode q = ProviderFactory.getCurrent().createProvider();
        complex(1, 2, 1).divide(complex(3, -4, 1), PREC, q);
        assertEquals(-0.2, value(q.getFirst()), 1e-15);
        assertEquals(0.4, value(q.getSecond()), 1e-15);

        assertThrows(ProviderException2.class, () -> complex(1, 2, 1).divide(complex(0, 0, 1), PREC, q));
    }

    /** CurveScheme's class polynomial steps alone (the curve members its subclasses give are not used). */
    private static final class ClassPolynomial extends CurveScheme {
        ClassPolynomial() {
            super(null, null);
        }

        FieldElement selectPoint(EcCurveParams p) {
            throw new UnsupportedOperationException();
        }

        FieldElement combinePoints(EcCurveParams p, FieldElement e1, FieldElement e2) {
            throw new UnsupportedOperationException();
        }

        int computeLength(int fs1, int len, int digestBits) {
            throw new UnsupportedOperationException();
        }

        public KeyInfo generateRandom(int id, EcCurveParams params, int op, BigNum a, BigNum b, ValueBuffer random,
                BigNum c, BigNum d) {
            throw new UnsupportedOperationException();
        }

    }

    @Test
    void reducedClassPolynomialOfDiscriminant71IsIeee1363s() {
        ClassPolynomial scheme = new ClassPolynomial();
        CandidateList forms = new CandidateList();
        scheme.enumerateCandidates(71, forms);
        ParameterStore w = ProviderHolder2.getInstance().createDefault();
        scheme.computePolynomial(71, forms, w, true);
        // w(t) = t^7 - 2t^6 - t^5 + t^4 + t^3 + t^2 - t - 1: each coefficient within 1 of the integer, no imaginary part
        int[] expected = { -1, -1, 1, 1, 1, -1, -2, 1 };
        assertEquals(7, w.getPosition());
        for (int i = 0; i <= 7; i++) {
            FieldElement2 c = Backend.current().getPrimitives(), diff = Backend.current().getPrimitives();
            c.shiftLeft(expected[i]);
            w.getBlock(i).getFirst().multiplySub(c, PREC, diff);
            assertEquals(0, diff.bitLength(), "t^" + i);
            assertEquals(0, w.getBlock(i).getSecond().bitLength(), "t^" + i);
        }
    }

    private static BigInteger signed(ProjectivePoint v) {
        BigInteger m = new BigInteger(1, v.getY().toBytes());
        return v.isAffine() ? m.negate() : m;
    }

    @Test
    void formReductionWritesThePrimeAsXSquaredPlusDYSquared() {
        BigInteger p = BigInteger.valueOf(1000003);
        CmDiscriminantSearch search = new CmDiscriminantSearch(null);
        CryptoProvider ints = CryptoProvider.getInstance();
        // -D is a square mod p for each; D = 5 and 8 reduce to a form other than the principal one
        for (int d : new int[] { 2, 7, 11, 26, 5, 8 }) {
            ProjectivePoint x = ints.createPoint(), y = ints.createPoint(), a = ints.createPoint(), r = ints.createPoint();
            boolean found = search.tonelliShanks(null, d, true, new BigNum(1000003), x, y, a, r);
            assertEquals(d != 5 && d != 8, found, "D = " + d);
            if (found)
                assertEquals(p, signed(x).pow(2).add(signed(y).pow(2).multiply(BigInteger.valueOf(d))), "D = " + d);
        }
    }

    private static BigNum num(BigInteger v) {
        byte[] b = v.toByteArray();
        return new BigNum(b, 0, b.length);
    }

    @Test
    void basePointOfThePrimeCurveHasTheOrderAsked() {
        org.bouncycastle.asn1.x9.X9ECParameters bc = org.bouncycastle.asn1.sec.SECNamedCurves.getByName("secp192r1");
        org.bouncycastle.math.ec.ECCurve.Fp c = (org.bouncycastle.math.ec.ECCurve.Fp) bc.getCurve();
        EcCurveParams field = CipherFactory.getInstance().createEngine(num(c.getQ()));
        KeyInfo curve = CipherFactory3.getInstance().createKeyInfo(field,
                field.getBufferFactory().createFromBigNum(num(c.getA().toBigInteger())),
                field.getBufferFactory().createFromBigNum(num(c.getB().toBigInteger())), null, null);
        ValueBuffer random = EngineFactory.wrapRandom(new java.security.SecureRandom(), DefaultRandom.getDefault());
        EcPoint g = new PrimeCurveHelper(random, null).generateKeyPair(curve, num(BigInteger.ONE), num(bc.getN()));
        BigInteger x = new BigInteger(1, g.getX().toBytes()), y = new BigInteger(1, g.getY().toBytes());
        assertEquals(y.pow(2).mod(c.getQ()), x.pow(3).add(c.getA().toBigInteger().multiply(x))
                .add(c.getB().toBigInteger()).mod(c.getQ()));
        org.bouncycastle.math.ec.ECPoint p = c.createPoint(x, y);
        assertEquals(true, p.multiply(bc.getN()).isInfinity());
        assertEquals(false, p.isInfinity());
    }

    /**
     * For each kind of D the search lands on: a root of the class polynomial (D = 158, and D = 35 = 3 mod 8
     * with p = x^2 + Dy^2) or a cubic factor of it (D = 43, 4p = x^2 + Dy^2 with x and y odd).
     */
    @Test
    void curveOfTheDiscriminantFoundHasTheOrderFound() throws Exception {
        java.security.SecureRandom seeded = java.security.SecureRandom.getInstance("SHA1PRNG", "SUN");
        seeded.setSeed(new byte[1]);
        ValueBuffer random = EngineFactory.wrapRandom(seeded, DefaultRandom.getDefault());
        String[][] cases = { { "11606990741406499631", "158" }, { "10381944768336471199", "35" },
                { "13191088369210331831", "43" } };
        for (String[] c : cases) {
            BigInteger p = new BigInteger(c[0]);
            BigNum lower = new BigNum(), h = new BigNum(), r = new BigNum(), a = new BigNum(), b = new BigNum();
            lower.setPowerOfTwo(56);
            ProjectivePoint form = CryptoProvider.getInstance().createPoint();
            int d = new CmDiscriminantSearch(null).findOrder(CipherFactory.getInstance().createEngine(num(p)), lower,
                    new BigNum(255), 0, form, h, r);
            assertEquals(c[1], Integer.toString(d));
            new CurveGenerator(null, random, null).computeParams(random, num(p), d, form.getY().toInt(), a, b);
            org.bouncycastle.math.ec.ECCurve.Fp curve = new org.bouncycastle.math.ec.ECCurve.Fp(p,
                    new BigInteger(1, a.toBytes()), new BigInteger(1, b.toBytes()));
            BigInteger order = new BigInteger(1, h.toBytes()).multiply(new BigInteger(1, r.toBytes()));
            org.bouncycastle.math.ec.ECFieldElement y = null;
            BigInteger x = BigInteger.ZERO;
            while (y == null) {
                x = x.add(BigInteger.ONE);
                y = curve.fromBigInteger(x).square().add(curve.getA()).multiply(curve.fromBigInteger(x))
                        .add(curve.getB()).sqrt();
            }
            org.bouncycastle.math.ec.ECPoint point = curve.createPoint(x, y.toBigInteger());
            assertEquals(true, point.multiply(order).isInfinity()
                    || point.multiply(p.add(BigInteger.ONE).shiftLeft(1).subtract(order)).isInfinity(), "D = " + d);
        }
    }

    @Test
    void cmSearchFindsAnOrderOfTheDiscriminant() {
        BigInteger p = new BigInteger("15811147700110484857");
        BigNum lower = new BigNum(), h = new BigNum(), r = new BigNum();
        lower.setPowerOfTwo(56);
        int d = new CmDiscriminantSearch(null).findOrder(CipherFactory.getInstance().createEngine(num(p)), lower,
                new BigNum(255), 0, CryptoProvider.getInstance().createPoint(), h, r);
        BigInteger order = new BigInteger(1, h.toBytes()).multiply(new BigInteger(1, r.toBytes()));
        BigInteger t = p.add(BigInteger.ONE).subtract(order), v2 = p.shiftLeft(2).subtract(t.pow(2));
        assertEquals(BigInteger.ZERO, v2.mod(BigInteger.valueOf(d)));
        assertEquals(v2.divide(BigInteger.valueOf(d)), v2.divide(BigInteger.valueOf(d)).sqrt().pow(2));
        assertEquals(true, new BigInteger(1, r.toBytes()).isProbablePrime(50));
        assertEquals(true, new BigInteger(1, r.toBytes()).bitLength() > 56);
    }
}
