/*
 * Checks the library's elliptic-curve arithmetic against BouncyCastle. Single and double scalar
 * multiples of the base point on NIST prime and binary curves must encode to the same uncompressed
 * bytes, whether the curve is named or rebuilt from its explicit parameters. The helpers turn a
 * BigInteger into the library's number type and fetch a curve's parameters from
 * NamedCurveRegistry, so every comparison uses one fixed scalar. Further tests cover point
 * validation, point decoding, the inverse of zero in a binary field and one polynomial product.
 */
package com.rsa.cryptoj.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;

import org.bouncycastle.asn1.nist.NISTNamedCurves;
import org.bouncycastle.math.ec.ECPoint;
import org.junit.jupiter.api.Test;

/**
 * The library's point multiplication on its named curves (prime
 * fields with the P-192 and P-256 reductions, and binary fields) gives the point BouncyCastle
 * gives for the same scalar; and the faults the point code checks.
 */
class EcArithmeticTest {

    /**
     * One 256-bit scalar serves every curve, so on P-192 and B-163 it is longer than the group
     * order, and the test still expects identical points.
     */
    private static final BigInteger K = new BigInteger("6b8cf07d4ca75c88957d9d67059037a4a48d2b1b3c8a8a9d2c0f1e3d5b7a9c1f", 16);

    /**
     * toByteArray is big-endian two's complement, with an extra leading zero byte only when the
     * top bit is set; the whole array, any sign byte included, goes to BigNum.
     */
    private static BigNum number(BigInteger v) {
        byte[] b = v.toByteArray();
        return new BigNum(b, 0, b.length);
    }

    private static AlgorithmSpec curve(CurveSpecification name) {
        return NamedCurveRegistry.getInstance().getCurve(name).getParams();
    }

    private static void assertSameMultiple(CurveSpecification name, String bcName) {
        // normalize gives affine coordinates, so getEncoded(false) yields 04 || x || y, the form
        // that toBytes is compared with.
        ECPoint expected = NISTNamedCurves.getByName(bcName).getG().multiply(K).normalize();
        EcPoint p = curve(name).getParamSpec().multiply(number(K));
        assertArrayEquals(expected.getEncoded(false), p.toBytes(), bcName);
    }

    @Test
    void pointMultiplicationEqualsBouncyCastle() {
        assertSameMultiple(CurveSpecification.P192, "P-192");
        assertSameMultiple(CurveSpecification.P256, "P-256");
        assertSameMultiple(CurveSpecification.P384, "P-384");
        assertSameMultiple(CurveSpecification.B163, "B-163");
        assertSameMultiple(CurveSpecification.K233, "K-233");
    }

    /**
     * k·G + l·Q (as ECDSA verifies): by Shamir's trick on a named curve, and by the comb table of a
     * base point the curve precomputes when it is built from explicit parameters.
     */
    @Test
    void doubleMultiplicationEqualsBouncyCastle() {
        BigInteger l = new BigInteger("fedcba98765432100123456789", 16);
        String[][] curves = { { "P256", "P-256" }, { "B163", "B-163" } };
        for (String[] c : curves) {
            AlgorithmSpec named = curve(CurveSpecification.forName(c[0]));
            AlgorithmSpec explicit = EngineFactory2.getInstance().createEngine(named.getPublicKey(),
                named.getPrivateParams(), named.getPublicParams(), null, named.getParamSpec().getX(),
                named.getParamSpec().getY(), named.getPrimeSpec(), named.getKeyLength());
            ECPoint g = NISTNamedCurves.getByName(c[1]).getG();
            // BouncyCastle's expected value is k·G + l·(l·G), that is k·G + l²·G.
            byte[] expected = g.multiply(K).add(g.multiply(l).multiply(l)).normalize().getEncoded(false);
            // Here q = l·G, so multiplyAdd(K, q, l) must reach k·G + l·q on both the named curve
            // and the explicitly built one.
            EcPoint q = named.getParamSpec().multiply(number(l));
            assertArrayEquals(expected, named.getParamSpec().multiplyAdd(number(K), q, number(l)).toBytes(), c[1]);
            assertArrayEquals(expected, explicit.getParamSpec().multiplyAdd(number(K), q, number(l)).toBytes(), c[1]);
        }
    }

    @Test
    void aPointOffTheCurveIsRefused() {
        for (CurveSpecification name : new CurveSpecification[] { CurveSpecification.P256, CurveSpecification.B163 }) {
            AlgorithmSpec spec = curve(name);
            EcPoint g = spec.getParamSpec();
            assertTrue(g.isValid(), name + " base point");
            // The base point with its y changed by the field's default element no longer satisfies
            // the curve equation, so isValid must fail for it while the unchanged base point
            // passes.
            EcPoint off = spec.getDigest().build(g.getX(), g.getY().add(spec.getParameters().createDefault()));
            assertFalse(off.isNegative(), name + " off the curve");
            assertFalse(off.isValid(), name + " off the curve");
        }
    }

    @Test
    void anEncodedPointReadsBackAndABadEncodingIsRefused() {
        AlgorithmSpec spec = curve(CurveSpecification.P256);
        byte[] encoded = spec.getParamSpec().multiply(number(K)).toBytes();
        assertEquals(spec.getParamSpec().multiply(number(K)), spec.getDigest().build(encoded, 0, encoded.length));
        // A single zero byte decodes as the point at infinity.
        assertTrue(spec.getDigest().build(new byte[1], 0, 1).isInfinity());
        // Prefix 2 marks a compressed point, but these 65 bytes have the uncompressed length for
        // P-256, so decoding throws DataException.
        encoded[0] = 2;
        assertThrows(DataException.class, () -> spec.getDigest().build(encoded, 0, encoded.length));
    }

    @Test
    void zeroHasNoInverse() {
        FieldElement zero = curve(CurveSpecification.B163).getParameters().createEmpty();
        assertThrows(ProviderException3.class, zero::invert);
    }

    /** The binary polynomial product x^32 * x is x^33. */
    @Test
    void binaryPolynomialProduct() {
        // Words are 32-bit and least significant first: {0, 1} holds x^32, {2} holds x, and {0, 2}
        // holds x^33, whose bit size is 33.
        Gf2mElement x32 = new Gf2mElement();
        x32.toNumber().setWords(new int[] { 0, 1 });
        x32.clearBit(32);
        Gf2mElement x = new Gf2mElement();
        x.toNumber().setWords(new int[] { 2 });
        x.clearBit(1);
        Gf2mElement product = new Gf2mElement();
        x32.subtract(x, product);
        assertEquals(33, product.getSize());
        assertArrayEquals(new int[] { 0, 2 }, product.toNumber().toWords(2));
    }
}
