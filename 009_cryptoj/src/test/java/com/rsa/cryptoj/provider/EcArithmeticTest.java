package com.rsa.cryptoj.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigInteger;

import org.bouncycastle.asn1.nist.NISTNamedCurves;
import org.bouncycastle.math.ec.ECPoint;
import org.junit.jupiter.api.Test;

/**
 * Issue 16, job 1 (the arithmetic): the tree's point multiplication on its named curves gives the
 * point BouncyCastle gives for the same scalar.
 */
class EcArithmeticTest {

    private static final BigInteger K = new BigInteger("6b8cf07d4ca75c88957d9d67059037a4a48d2b1b3c8a8a9d2c0f1e3d5b7a9c1f", 16);

    private static BigNum number(BigInteger v) {
        byte[] b = v.toByteArray();
        return new BigNum(b, 0, b.length);
    }

    private static void assertSameMultiple(CurveSpecification curve, String bcName) {
        AlgorithmSpec spec = NamedCurveRegistry.getInstance().getCurve(curve).getParams();
        ECPoint expected = NISTNamedCurves.getByName(bcName).getG().multiply(K).normalize();
        EcPoint p = spec.getParamSpec().multiply(number(K));
        assertEquals(expected.getAffineXCoord().toBigInteger(), new BigInteger(1, p.getX().toBytes()), bcName + " x");
        assertEquals(expected.getAffineYCoord().toBigInteger(), new BigInteger(1, p.getY().toBytes()), bcName + " y");
    }

    @Test
    void pointMultiplicationEqualsBouncyCastle() {
        assertSameMultiple(CurveSpecification.P192, "P-192");
        assertSameMultiple(CurveSpecification.P256, "P-256");
        assertSameMultiple(CurveSpecification.P384, "P-384");
    }
}
