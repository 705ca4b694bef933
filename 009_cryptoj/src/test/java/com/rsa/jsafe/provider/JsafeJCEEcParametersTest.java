package com.rsa.jsafe.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.security.AlgorithmParameters;
import java.security.Security;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.spec.DHParameterSpec;

import org.bouncycastle.asn1.sec.SECNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.jcajce.provider.asymmetric.util.EC5Util;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** 009's EC parameters (ECDomainParameters) through the JCA. */
class JsafeJCEEcParametersTest {

    @BeforeAll
    static void addProvider() {
        Security.addProvider(new JsafeJCE());
    }

    /** A named curve's OID encoding, from the JDK, or from BouncyCastle where the JDK lacks the curve. */
    private static byte[] named(String curve) throws Exception {
        if (curve.startsWith("sect"))
            return SECNamedCurves.getOID(curve).getEncoded();
        AlgorithmParameters p = AlgorithmParameters.getInstance("EC", "SunEC");
        p.init(new ECGenParameterSpec(curve));
        return p.getEncoded();
    }

    /**
     * A curve's explicit spec encodes to BouncyCastle's X9.62 DER of the same curve (no seed), and
     * the named curve's OID, as the JDK (or BouncyCastle, for binary curves) writes it, decodes to
     * the same spec.
     */
    @Test
    void explicitCurvesEncodeAsBouncyCastleAndNamedOnesDecode() throws Exception {
        for (String curve : new String[] { "secp256r1", "secp192r1", "sect163k1", "sect233r1" }) {
            X9ECParameters bc = SECNamedCurves.getByName(curve);
            ECParameterSpec spec = new ECParameterSpec(EC5Util.convertCurve(bc.getCurve(), null),
                    new ECPoint(bc.getG().getAffineXCoord().toBigInteger(), bc.getG().getAffineYCoord().toBigInteger()),
                    bc.getN(), bc.getH().intValue());
            AlgorithmParameters ours = AlgorithmParameters.getInstance("EC", "JsafeJCE");
            ours.init(spec);
            byte[] der = new X9ECParameters(bc.getCurve(), bc.getG(), bc.getN(), bc.getH()).getEncoded("DER");
            assertArrayEquals(der, ours.getEncoded(), curve);

            AlgorithmParameters back = AlgorithmParameters.getInstance("EC", "JsafeJCE");
            back.init(named(curve));
            ECParameterSpec got = back.getParameterSpec(ECParameterSpec.class);
            assertEquals(spec.getCurve(), got.getCurve(), curve);
            assertEquals(spec.getGenerator(), got.getGenerator(), curve);
            assertEquals(spec.getOrder(), got.getOrder(), curve);
            assertEquals(spec.getCofactor(), got.getCofactor(), curve);
            // the explicit form decodes back too
            AlgorithmParameters explicit = AlgorithmParameters.getInstance("EC", "JsafeJCE");
            explicit.init(der);
            assertEquals(spec.getGenerator(), explicit.getParameterSpec(ECParameterSpec.class).getGenerator(), curve);
        }
    }

    @Test
    void wrongSpecsEncodingsAndFormatsAreRefused() throws Exception {
        AlgorithmParameters ours = AlgorithmParameters.getInstance("EC", "JsafeJCE");
        assertThrows(InvalidParameterSpecException.class,
                () -> ours.init(new DHParameterSpec(java.math.BigInteger.TEN, java.math.BigInteger.TWO)));
        // a named curve spec is not one the library's EC parameters read
        assertThrows(InvalidParameterSpecException.class, () -> ours.init(new ECGenParameterSpec("secp256r1")));
        assertThrows(IOException.class, () -> ours.init(new byte[] { 0x30, 0x03, 0x02, 0x01, 0x01 }));
        // an OID of a curve the library does not hold (secp256k1)
        assertThrows(IOException.class, () -> AlgorithmParameters.getInstance("EC", "JsafeJCE")
                .init(new byte[] { 0x06, 0x05, 0x2b, (byte) 0x81, 0x04, 0x00, 0x0a }));
        AlgorithmParameters p256 = AlgorithmParameters.getInstance("EC", "JsafeJCE");
        p256.init(named("secp256r1"));
        assertThrows(IOException.class, () -> p256.getEncoded("RAW"));
        assertThrows(InvalidParameterSpecException.class, () -> p256.getParameterSpec(DHParameterSpec.class));
    }
}
