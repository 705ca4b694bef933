/*
 * Drives 010's EC and DSA key objects and EC parameter objects through JSAFE getInstance, using
 * keys and parameters the JDK generates. Each test loads one format, reads other formats out, and
 * rebuilds a fresh object from the exported component arrays. It then compares the result with the
 * JDK's own X.509, PKCS #8 or parameter encoding.
 */
package com.rsa.cryptoj.keyfactory;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rsa.jsafe.JSAFE_InvalidKeyException;
import com.rsa.jsafe.JSAFE_Parameters;
import com.rsa.jsafe.JSAFE_PrivateKey;
import com.rsa.jsafe.JSAFE_PublicKey;
import com.rsa.jsafe.JSAFE_UnimplementedException;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.DSAPublicKey;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.junit.jupiter.api.Test;

/**
 * 010's EC and DSA key objects and EC parameters through the JSAFE getInstance: each format round
 * trips and equals the JDK's encoding of the same key.
 */
class JsafeKeyObjectsJobTest {

    /**
     * An Integer spec is a key size in bits; anything else must be an ECGenParameterSpec, or the
     * cast throws ClassCastException.
     */
    private static KeyPair pair(String alg, Object spec) throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance(alg);
        if (spec instanceof Integer) {
            g.initialize((Integer) spec);
        } else {
            g.initialize((ECGenParameterSpec) spec);
        }
        return g.generateKeyPair();
    }

    /**
     * Left-pads the unsigned magnitude with zeros to len bytes, e.g. 0x01FF at len 4 gives 00 00
     * 01 FF; a magnitude longer than len makes arraycopy throw.
     */
    private static byte[] fixed(BigInteger v, int len) {
        byte[] m = BigIntegerUtil.toBytes(v);
        byte[] out = new byte[len];
        System.arraycopy(m, 0, out, len - m.length, m.length);
        return out;
    }

    @Test
    void ecKeysRoundTripThroughEveryFormat() throws Exception {
        KeyPair kp = pair("EC", new ECGenParameterSpec("secp256r1"));
        ECPublicKey jdkPub = (ECPublicKey) kp.getPublic();
        ECPrivateKey jdkPriv = (ECPrivateKey) kp.getPrivate();

        EcPublicKey pub = (EcPublicKey) JSAFE_PublicKey.getInstance("EC", "Java");
        pub.setKeyData("ECPublicKeyBER", new byte[][] {jdkPub.getEncoded()});
        byte[][] values = pub.getKeyData("ECPublicKey");
        // Nine EC parameter components followed by the encoded point, the layout where the last
        // element is the key value.
        assertEquals(10, values.length);
        byte[] point = pub.getKeyData("ECPublicKeyValue")[0];
        // Coordinates come out at the full 32 bytes of a P-256 field element, so the JDK's minimal
        // values are padded before comparing.
        assertArrayEquals(fixed(jdkPub.getW().getAffineX(), 32), pub.getKeyData("ECPublicKeyXValue")[0]);
        assertArrayEquals(fixed(jdkPub.getW().getAffineY(), 32), pub.getKeyData("ECPublicKeyYValue")[0]);
        // 65 is the 0x04 uncompressed marker plus two 32-byte coordinates.
        assertEquals(65, point.length);
        assertArrayEquals(point, values[9]);
        // From the values alone, the encoding is built anew and equals the JDK's.
        EcPublicKey fromValues = (EcPublicKey) JSAFE_PublicKey.getInstance("EC", "Java");
        // With no parameters given, the curve is rebuilt from the nine components before the
        // point.
        fromValues.setKeyData("ECPublicKey", values);
        assertArrayEquals(jdkPub.getEncoded(), fromValues.getKeyData("ECPublicKeyBER")[0]);
        // A bare point takes the curve of the key held.
        fromValues.setKeyData("ECPublicKeyValue", new byte[][] {point});
        assertArrayEquals(jdkPub.getEncoded(), fromValues.getKeyData("ECPublicKeyBER")[0]);
        // The algorithm read from the X.509 encoding picks the EC key class.
        assertTrue(JSAFE_PublicKey.getInstance(jdkPub.getEncoded(), 0, "Java") instanceof EcPublicKey);

        // PKCS #8 input; the private value d is likewise padded to 32 bytes.
        EcPrivateKey priv = (EcPrivateKey) JSAFE_PrivateKey.getInstance(jdkPriv.getEncoded(), 0, "Java");
        assertArrayEquals(fixed(jdkPriv.getS(), 32), priv.getKeyData("ECPrivateValue")[0]);
        byte[][] privValues = priv.getKeyData("ECPrivateKey");
        EcPrivateKey privFromValues = (EcPrivateKey) JSAFE_PrivateKey.getInstance("EC", "Java");
        privFromValues.setKeyData("ECPrivateKey", privValues);
        assertArrayEquals(jdkPriv.getEncoded(), privFromValues.getKeyData("ECPrivateKeyBER")[0]);
        // The variant carrying the curve in the SEC 1 structure reads back to the same key.
        EcPrivateKey fromRsaBer = (EcPrivateKey) JSAFE_PrivateKey.getInstance("EC", "Java");
        // Only d is checked here; this encoding is not compared with the JDK's.
        fromRsaBer.setKeyData("ECPrivateKeyBERRSA", privFromValues.getKeyData("ECPrivateKeyBERRSA"));
        assertArrayEquals(fixed(jdkPriv.getS(), 32), fromRsaBer.getKeyData("ECPrivateValue")[0]);
    }

    @Test
    void dsaPublicKeyRoundTripsAndEqualsTheJdkEncoding() throws Exception {
        // A 2048-bit DSA key pair; its X.509 encoding picks the DSA key class.
        DSAPublicKey jdkPub = (DSAPublicKey) pair("DSA", 2048).getPublic();
        DsaPublicKey pub = (DsaPublicKey) JSAFE_PublicKey.getInstance(jdkPub.getEncoded(), 0, "Java");
        // Four elements: p, q and g, then y last, as minimal unsigned bytes, so toBytes matches
        // them without padding.
        byte[][] values = pub.getKeyData("DSAPublicKey");
        assertArrayEquals(BigIntegerUtil.toBytes(jdkPub.getParams().getP()), values[0]);
        assertArrayEquals(BigIntegerUtil.toBytes(jdkPub.getY()), values[3]);
        DsaPublicKey fromValues = (DsaPublicKey) JSAFE_PublicKey.getInstance("DSA", "Java");
        fromValues.setKeyData("DSAPublicKey", values);
        assertArrayEquals(jdkPub.getEncoded(), fromValues.getKeyData("DSAPublicKeyBER")[0]);
        // The X9.57 transformation writes the same SubjectPublicKeyInfo, so both outputs equal the
        // JDK's encoding.
        assertArrayEquals(jdkPub.getEncoded(), fromValues.getKeyData("DSAPublicKeyX957BER")[0]);
        DsaPublicKey extended = (DsaPublicKey) JSAFE_PublicKey.getInstance("DSA", "Java");
        // The extended layout adds seed, counter and digest name after p, q and g; only those
        // three are read back.
        extended.setKeyData("DSAPublicKeyExtended", fromValues.getKeyData("DSAPublicKeyExtended"));
        assertArrayEquals(jdkPub.getEncoded(), extended.getKeyData("DSAPublicKeyBER")[0]);
        // An EC encoding is not a DSA key.
        byte[] ec = pair("EC", new ECGenParameterSpec("secp256r1")).getPublic().getEncoded();
        assertThrows(JSAFE_InvalidKeyException.class, () -> fromValues.setKeyData("DSAPublicKeyBER", new byte[][] {ec}));
        // Only EC has a private key object here, so a DSA private key fails as unimplemented.
        assertThrows(JSAFE_UnimplementedException.class, () -> JSAFE_PrivateKey.getInstance("DSA", "Java"));
    }

    @Test
    void ecParametersRoundTripAndEqualTheJdkEncoding() throws Exception {
        // Named-curve secp384r1 parameters, whose encoding is the reference for the BER outputs
        // below.
        AlgorithmParameters jdk = AlgorithmParameters.getInstance("EC");
        jdk.init(new ECGenParameterSpec("secp384r1"));
        ECParameterSpec spec = jdk.getParameterSpec(ECParameterSpec.class);

        EcParameters params = (EcParameters) JSAFE_Parameters.getInstance("EC", "Java");
        params.setParameterData("ECParametersBER", new byte[][] {jdk.getEncoded()});
        byte[][] values = params.getParameterData("ECParameters");
        // In the plain EC layout, index 6 is the order n and index 4 the generator's x.
        assertEquals(9, values.length);
        assertArrayEquals(BigIntegerUtil.toBytes(spec.getOrder()), values[6]);
        assertArrayEquals(BigIntegerUtil.toBytes(spec.getGenerator().getAffineX()), values[4]);
        EcParameters extended = (EcParameters) JSAFE_Parameters.getInstance("EC", "Java");
        // The curve name at index 9 is non-empty, so decode builds the named curve and the BER
        // matches the JDK's.
        extended.setParameterData("ECParametersExtended", params.getParameterData("ECParametersExtended"));
        assertArrayEquals(jdk.getEncoded(), extended.getParameterData("ECParametersBER")[0]);
        // Explicit values give the same curve: the JDK names it again.
        EcParameters explicit = (EcParameters) JSAFE_Parameters.getInstance("EC", "Java");
        explicit.setParameterData("ECParameters", values);
        // Only the order n of the written parameters is checked, read back with Bouncy Castle's
        // X9ECParameters.
        assertEquals(spec.getOrder(), X9ECParameters.getInstance(explicit.getParameterData("ECParametersBER")[0]).getN());
        // A curve named in the transformation.
        assertArrayEquals(jdk.getEncoded(),
                ((EcParameters) JSAFE_Parameters.getInstance("ECP384", "Java")).getParameterData("ECParametersBER")[0]);
    }
}
