package com.rsa.jsafe.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigInteger;
import java.security.AlgorithmParameterGenerator;
import java.security.InvalidAlgorithmParameterException;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.DSAParameterSpec;
import java.security.spec.ECGenParameterSpec;

import org.bouncycastle.asn1.sec.SECNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.rsa.cryptoj.provider.InvalidParamException;
import com.rsa.jsafe.provider.ec.ECFieldFp;
import com.rsa.jsafe.provider.ec.ECParameterSpec;
import com.rsa.jsafe.provider.ec.ECPoint;
import com.rsa.jsafe.provider.ec.EllipticCurve;

/**
 * 009's EC parameter generator (EcParameterEngine on EcParamGenerator)
 * through the JCA refuses the specs its code checks, each with the code's own exception.
 */
class JsafeJCEEcParamGeneratorTest {

    @BeforeAll
    static void addProvider() {
        Security.addProvider(new JsafeJCE());
    }

    private static String refused(AlgorithmParameterSpec spec) throws Exception {
        AlgorithmParameterGenerator g = AlgorithmParameterGenerator.getInstance("EC", "JsafeJCE");
        return assertThrows(InvalidAlgorithmParameterException.class, () -> g.init(spec)).getMessage();
    }

    @Test
    void specsOfTheWrongKindFormOrStrengthAreRefused() throws Exception {
        assertEquals("Parameter spec not EC.",
                refused(new DSAParameterSpec(BigInteger.TEN, BigInteger.TWO, BigInteger.ONE)));
        assertEquals("Algorithm parameter spec cannot be null.", refused(null));
        // a named curve is not a generation spec, nor is an unknown field or a size that is no number
        for (String spec : new String[] { "secp256r1", "generate-128-elliptic-0-0", "generate-x-prime-0-0",
                "make-128-prime-0-0", "generate-128-prime-0-0-0-0-0" })
            assertEquals("Illegal parameter generation spec string.", refused(new ECGenParameterSpec(spec)), spec);
        assertEquals("Verifiable curves not supported yet.", refused(new ECGenParameterSpec("generate-128-prime-1-0")));
        // the size is a security strength: 80, 112, 128, 192 or 256 (ECDomainParameters)
        AlgorithmParameterGenerator g = AlgorithmParameterGenerator.getInstance("EC", "JsafeJCE");
        assertEquals("Invalid security strength.", assertThrows(InvalidParamException.class,
                () -> g.init(new ECGenParameterSpec("generate-100-prime-0-0"))).getMessage());
    }

    /** The library's explicit spec of a BouncyCastle prime curve, its base point's y moved by dy. */
    private static ECParameterSpec curve(String name, int dy) {
        X9ECParameters bc = SECNamedCurves.getByName(name);
        EllipticCurve c = new EllipticCurve(new ECFieldFp(((org.bouncycastle.math.ec.ECCurve.Fp) bc.getCurve()).getQ()),
                bc.getCurve().getA().toBigInteger(), bc.getCurve().getB().toBigInteger());
        return new ECParameterSpec(c, new ECPoint(bc.getG().getAffineXCoord().toBigInteger(),
                bc.getG().getAffineYCoord().toBigInteger().add(BigInteger.valueOf(dy))), bc.getN(), bc.getH().intValue());
    }

    private static java.security.AlgorithmParameters verified(ECParameterSpec spec, int strength) throws Exception {
        AlgorithmParameterGenerator g = AlgorithmParameterGenerator.getInstance("EC", "JsafeJCE");
        g.init(spec);
        g.init(strength);
        return g.generateParameters();
    }

    /**
     * An explicit curve then a strength: the generator verifies the curve against it and gives it back;
     * a base point off the curve, or an order too short for the strength, gives no parameters.
     */
    @Test
    void anExplicitPrimeCurveIsVerifiedAgainstAStrength() throws Exception {
        java.security.spec.ECParameterSpec got = verified(curve("secp256r1", 0), 128)
                .getParameterSpec(java.security.spec.ECParameterSpec.class);
        X9ECParameters bc = SECNamedCurves.getByName("secp256r1");
        assertEquals(bc.getN(), got.getOrder());
        assertEquals(bc.getG().getAffineYCoord().toBigInteger(), got.getGenerator().getAffineY());
        assertNull(verified(curve("secp256r1", 1), 128));
        assertNull(verified(curve("secp192r1", 0), 112));
        assertEquals(192, verified(curve("secp192r1", 0), 80)
                .getParameterSpec(java.security.spec.ECParameterSpec.class).getOrder().bitLength());
    }

    /** The library's explicit spec of a BouncyCastle binary curve (polynomial basis), its base point's y moved by dy. */
    private static ECParameterSpec binaryCurve(String name, int dy) {
        X9ECParameters bc = SECNamedCurves.getByName(name);
        org.bouncycastle.math.ec.ECCurve.F2m f = (org.bouncycastle.math.ec.ECCurve.F2m) bc.getCurve();
        int[] ks = f.isTrinomial() ? new int[] { f.getK1() } : new int[] { f.getK3(), f.getK2(), f.getK1() };
        EllipticCurve c = new EllipticCurve(new com.rsa.jsafe.provider.ec.ECFieldF2m(f.getM(), ks),
                f.getA().toBigInteger(), f.getB().toBigInteger());
        return new ECParameterSpec(c, new ECPoint(bc.getG().getAffineXCoord().toBigInteger(),
                bc.getG().getAffineYCoord().toBigInteger().xor(BigInteger.valueOf(dy))), bc.getN(), bc.getH().intValue());
    }

    /** The same for a binary curve (BinaryCurveVerifier: SEC 1's checks, BouncyCastle's arithmetic). */
    @Test
    void anExplicitBinaryCurveIsVerifiedAgainstAStrength() throws Exception {
        assertEquals(163, verified(binaryCurve("sect163r2", 0), 80)
                .getParameterSpec(java.security.spec.ECParameterSpec.class).getOrder().bitLength());
        assertEquals(232, verified(binaryCurve("sect233k1", 0), 112)
                .getParameterSpec(java.security.spec.ECParameterSpec.class).getOrder().bitLength());
        assertNull(verified(binaryCurve("sect163r2", 1), 80));
        assertNull(verified(binaryCurve("sect233k1", 0), 128));
    }

    /**
     * Prime curves generated for strength 80 (the smallest) by the CM method are valid as
     * BouncyCastle computes them: n prime, the base point on the curve and of order n, a point of the curve
     * taken to infinity by h * n (so #E = h * n), here for discriminants D above 3 (found from
     * 4p - t^2 = Dv^2), whose j comes from a class polynomial, and with a = -3 (buildKey's rescaling). Seeded
     * SHA1PRNG runs, repeatable, until two of them land on such a D, then an unseeded one.
     */
    @Test
    @org.junit.jupiter.api.Timeout(value = 60, threadMode = org.junit.jupiter.api.Timeout.ThreadMode.SEPARATE_THREAD)
    void generatedPrimeCurvesAreValid() throws Exception {
        int found = 0;
        for (int seed = 0; found < 2; seed++) {
            assertEquals(true, seed < 12, "two discriminants above 3 in 12 seeds");
            java.security.SecureRandom random = java.security.SecureRandom.getInstance("SHA1PRNG", "SUN");
            random.setSeed(new byte[] { (byte) seed });
            if (discriminantOfAValidCurve(random) > 3)
                found++;
        }
        discriminantOfAValidCurve(new java.security.SecureRandom());
    }

    private static int discriminantOfAValidCurve(java.security.SecureRandom random) throws Exception {
        AlgorithmParameterGenerator g = AlgorithmParameterGenerator.getInstance("EC", "JsafeJCE");
        g.init(new ECGenParameterSpec("generate-80-prime-0-0"), random);
        java.security.spec.ECParameterSpec spec = g.generateParameters()
                .getParameterSpec(java.security.spec.ECParameterSpec.class);
        BigInteger p = ((java.security.spec.ECFieldFp) spec.getCurve().getField()).getP(), n = spec.getOrder();
        org.bouncycastle.math.ec.ECCurve.Fp c = new org.bouncycastle.math.ec.ECCurve.Fp(p, spec.getCurve().getA(),
                spec.getCurve().getB());
        BigInteger x = spec.getGenerator().getAffineX(), y = spec.getGenerator().getAffineY();
        assertEquals(true, p.isProbablePrime(50) && n.isProbablePrime(50) && n.bitLength() >= 160);
        assertEquals(y.pow(2).mod(p), x.pow(3).add(spec.getCurve().getA().multiply(x)).add(spec.getCurve().getB()).mod(p));
        assertEquals(true, c.createPoint(x, y).multiply(n).isInfinity());
        BigInteger order = n.multiply(BigInteger.valueOf(spec.getCofactor()));
        org.bouncycastle.math.ec.ECFieldElement root = null;
        for (x = BigInteger.ZERO; root == null;) {
            x = x.add(BigInteger.ONE);
            root = c.fromBigInteger(x).square().add(c.getA()).multiply(c.fromBigInteger(x)).add(c.getB()).sqrt();
        }
        assertEquals(true, c.createPoint(x, root.toBigInteger()).multiply(order).isInfinity(), "#E = h * n");
        BigInteger t = p.add(BigInteger.ONE).subtract(order), v2 = p.shiftLeft(2).subtract(t.pow(2));
        int d = 1;
        while (v2.mod(BigInteger.valueOf(d)).signum() != 0
                || !v2.divide(BigInteger.valueOf(d)).sqrt().pow(2).equals(v2.divide(BigInteger.valueOf(d))))
            d++;
        if (d > 3)
            assertEquals(p.subtract(BigInteger.valueOf(3)), spec.getCurve().getA());
        return d;
    }

    /**
     * A binary curve generated for strength 80 by the CM method (CipherFactory4's
     * PolynomialKeyGen: GF(2^163) over the first irreducible pentanomial, D = 1368007, a root of its class
     * polynomial's degree-163 factor mod 2) is valid as BouncyCastle computes it: n prime, the base point on
     * y^2 + xy = x^3 + ax^2 + b and of order n, a point of the curve taken to infinity by h * n.
     */
    @Test
    @org.junit.jupiter.api.Timeout(value = 300, threadMode = org.junit.jupiter.api.Timeout.ThreadMode.SEPARATE_THREAD)
    void aGeneratedBinaryCurveIsValid() throws Exception {
        java.security.SecureRandom random = java.security.SecureRandom.getInstance("SHA1PRNG", "SUN");
        random.setSeed(new byte[] { 1 });
        AlgorithmParameterGenerator g = AlgorithmParameterGenerator.getInstance("EC", "JsafeJCE");
        g.init(new ECGenParameterSpec("generate-80-binary-0-0"), random);
        java.security.spec.ECParameterSpec spec = g.generateParameters()
                .getParameterSpec(java.security.spec.ECParameterSpec.class);
        java.security.spec.ECFieldF2m f = (java.security.spec.ECFieldF2m) spec.getCurve().getField();
        int[] ks = f.getMidTermsOfReductionPolynomial();
        org.bouncycastle.math.ec.ECCurve.F2m c = new org.bouncycastle.math.ec.ECCurve.F2m(f.getM(), ks[2], ks[1], ks[0],
                spec.getCurve().getA(), spec.getCurve().getB());
        org.bouncycastle.math.ec.ECPoint gp = c.createPoint(spec.getGenerator().getAffineX(), spec.getGenerator().getAffineY());
        org.bouncycastle.math.ec.ECFieldElement x = gp.getAffineXCoord(), y = gp.getAffineYCoord();
        assertEquals(163, f.getM());
        assertEquals(true, spec.getOrder().isProbablePrime(50) && spec.getOrder().bitLength() >= 160);
        assertEquals(y.square().add(x.multiply(y)), x.square().multiply(x).add(c.getA().multiply(x.square())).add(c.getB()));
        assertEquals(true, gp.multiply(spec.getOrder()).isInfinity());
        org.bouncycastle.math.ec.ECPoint point = null;
        for (int i = 2; point == null; i++) {
            byte[] encoded = new byte[22];
            encoded[0] = 2;
            encoded[21] = (byte) i;
            try {
                point = c.decodePoint(encoded);
            } catch (RuntimeException noPoint) {
            }
        }
        assertEquals(true, point.multiply(spec.getOrder().multiply(BigInteger.valueOf(spec.getCofactor()))).isInfinity());
    }
}
