/*
 * Checks the library's RSA, DSA and DH key pair generators and key factories against the JDK's own
 * providers, in both directions. Pairs the library generates are decoded again by the JDK's
 * factories from their X.509 and PKCS #8 encodings, then used to sign, verify or agree. Keys the
 * JDK generates go through the library's factories and must encode back to the same bytes. A
 * one-time setup registers the provider so lookups by its name succeed, and the last test expects
 * checked exceptions for wrong encodings, spec kinds and generator parameters.
 */
package com.rsa.jsafe.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.Signature;
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.DSAParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAKeyGenParameterSpec;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.KeyAgreement;
import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.DHPublicKeySpec;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** RSA, DSA and DH: the library's key pair generators and key factories. */
class JsafeJCEKeyPairTest {

    /**
     * Runs once before any test; Security.addProvider appends at the end of the preference list,
     * so lookups without a provider name still reach the JDK's providers first, and it returns -1
     * without change if a provider of that name is already installed.
     */
    @BeforeAll
    static void addProvider() {
        Security.addProvider(new JsafeJCE());
    }

    /**
     * The runtime type of init chooses the initialize overload: an Integer is a key size, anything
     * else is cast to AlgorithmParameterSpec, so another type fails with ClassCastException; each
     * call takes a fresh SecureRandom.
     */
    private static KeyPair generated(String alg, Object init) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance(alg, "JsafeJCE");
        if (init instanceof Integer)
            generator.initialize((Integer) init, new SecureRandom());
        else
            generator.initialize((java.security.spec.AlgorithmParameterSpec) init, new SecureRandom());
        return generator.generateKeyPair();
    }

    /** Generated pairs are read by the JDK's key factories and sign, verify or agree there. */
    @Test
    void generatedPairsWorkInTheJdk() throws Exception {
        // F4 is the public exponent 65537; the bitLength check needs the modulus to have exactly
        // 1024 bits, not just about that many.
        KeyPair rsa = generated("RSA", new RSAKeyGenParameterSpec(1024, RSAKeyGenParameterSpec.F4));
        assertEquals(1024, ((RSAPublicKey) rsa.getPublic()).getModulus().bitLength());
        // The JDK's DSA generator supplies the p, q, g triple handed to the library's generator,
        // and its p and g are reused below as the DH group.
        KeyPairGenerator jdkDsa = KeyPairGenerator.getInstance("DSA", "SUN");
        jdkDsa.initialize(1024);
        DSAParams p = ((DSAPublicKey) jdkDsa.generateKeyPair().getPublic()).getParams();
        KeyPair dsa = generated("DSA", new DSAParameterSpec(p.getP(), p.getQ(), p.getG()));
        // Each row names the JDK key factory's algorithm, the pair and a signature algorithm; both
        // keys are decoded by the JDK before signing and verifying, so the library's encodings
        // must be readable there.
        for (Object[] c : new Object[][] { { "RSA", rsa, "SHA256withRSA" }, { "DSA", dsa, "SHA1withDSA" } }) {
            KeyFactory jdk = KeyFactory.getInstance((String) c[0]);
            KeyPair pair = (KeyPair) c[1];
            Signature s = Signature.getInstance((String) c[2]);
            s.initSign(jdk.generatePrivate(new PKCS8EncodedKeySpec(pair.getPrivate().getEncoded())));
            s.update(new byte[] { 1, 2, 3 });
            byte[] sig = s.sign();
            s.initVerify(jdk.generatePublic(new X509EncodedKeySpec(pair.getPublic().getEncoded())));
            s.update(new byte[] { 1, 2, 3 });
            assertTrue(s.verify(sig), (String) c[0]);
        }
        // The third argument is the private value's length in bits, here 160.
        DHParameterSpec dh = new DHParameterSpec(p.getP(), p.getG(), 160);
        KeyPair a = generated("DH", dh), b = generated("DH", dh);
        KeyFactory jdk = KeyFactory.getInstance("DH");
        KeyAgreement ka = KeyAgreement.getInstance("DH", "SunJCE");
        ka.init(jdk.generatePrivate(new PKCS8EncodedKeySpec(a.getPrivate().getEncoded())));
        ka.doPhase(jdk.generatePublic(new X509EncodedKeySpec(b.getPublic().getEncoded())), true);
        // The expected secret is recomputed as y_b raised to x_a mod p straight from the library's
        // key objects; the JDK's secret bytes are read as a positive number, so leading zero bytes
        // don't affect the comparison.
        BigInteger expected = ((javax.crypto.interfaces.DHPublicKey) b.getPublic()).getY()
                .modPow(((javax.crypto.interfaces.DHPrivateKey) a.getPrivate()).getX(), p.getP());
        assertEquals(expected, new BigInteger(1, ka.generateSecret()));
    }

    /** X.509, PKCS #8 and key specs round trip and equal the JDK's encodings of the same keys. */
    @Test
    void keysRoundTripAsTheJdkEncodesThem() throws Exception {
        for (String alg : new String[] { "RSA", "DSA", "DH" }) {
            KeyPairGenerator jdkGenerator = KeyPairGenerator.getInstance(alg);
            jdkGenerator.initialize(alg.equals("DH") ? 512 : 1024);
            KeyPair jdkPair = jdkGenerator.generateKeyPair();
            KeyFactory mine = KeyFactory.getInstance(alg, "JsafeJCE");
            PublicKey pub = mine.generatePublic(new X509EncodedKeySpec(jdkPair.getPublic().getEncoded()));
            PrivateKey pri = mine.generatePrivate(new PKCS8EncodedKeySpec(jdkPair.getPrivate().getEncoded()));
            // Equality of the bytes, not only of the keys, requires the library to emit the same
            // DER as the JDK; translateKey of the JDK's private key must do the same.
            assertArrayEquals(jdkPair.getPublic().getEncoded(), pub.getEncoded(), alg);
            assertArrayEquals(jdkPair.getPrivate().getEncoded(), pri.getEncoded(), alg);
            assertArrayEquals(jdkPair.getPrivate().getEncoded(), mine.translateKey(jdkPair.getPrivate()).getEncoded(), alg);
        }
        KeyFactory rsa = KeyFactory.getInstance("RSA", "JsafeJCE");
        KeyPairGenerator jdkRsa = KeyPairGenerator.getInstance("RSA");
        jdkRsa.initialize(1024);
        KeyPair pair = jdkRsa.generateKeyPair();
        KeyFactory jdk = KeyFactory.getInstance("RSA");
        // The JDK splits its private key into the CRT components, and the library must rebuild
        // from them a key with identical PKCS #8 bytes; the next step runs the other way, from a
        // library key through RSAPublicKeySpec into the JDK.
        RSAPrivateCrtKeySpec crt = jdk.getKeySpec(pair.getPrivate(), RSAPrivateCrtKeySpec.class);
        assertArrayEquals(pair.getPrivate().getEncoded(), rsa.generatePrivate(crt).getEncoded());
        RSAPublicKeySpec spec = rsa.getKeySpec(rsa.generatePublic(new X509EncodedKeySpec(pair.getPublic().getEncoded())),
            RSAPublicKeySpec.class);
        assertArrayEquals(pair.getPublic().getEncoded(), jdk.generatePublic(spec).getEncoded());
    }

    /** Wrong uses: the exceptions the code names. */
    @Test
    void wrongUsesAreRefused() throws Exception {
        KeyFactory rsa = KeyFactory.getInstance("RSA", "JsafeJCE");
        // A PKCS #8 spec is the wrong kind for a public key, whatever bytes it holds.
        assertThrows(InvalidKeySpecException.class,
            () -> rsa.generatePublic(new PKCS8EncodedKeySpec(new byte[] { 0x30, 0 })));
        assertThrows(InvalidKeySpecException.class,
            () -> rsa.generatePublic(new DHPublicKeySpec(BigInteger.TEN, BigInteger.TEN, BigInteger.TWO)));
        // Two bytes are no X.509 encoding, so the DSA factory must fail to parse them.
        assertThrows(InvalidKeySpecException.class,
            () -> KeyFactory.getInstance("DSA", "JsafeJCE").generatePublic(new X509EncodedKeySpec(new byte[] { 1, 2 })));
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA", "JsafeJCE");
        // The exponent is 2^40 + 1 = 1099511627777, which the generator refuses; the next call
        // refuses a 128-bit modulus with the usual F4.
        assertThrows(InvalidAlgorithmParameterException.class,
            () -> g.initialize(new RSAKeyGenParameterSpec(1024, BigInteger.ONE.shiftLeft(40).add(BigInteger.ONE))));
        assertThrows(InvalidAlgorithmParameterException.class,
            () -> g.initialize(new RSAKeyGenParameterSpec(128, RSAKeyGenParameterSpec.F4)));
        // A DSA parameter spec is the wrong kind for the DH generator, which throws before the
        // values are used.
        assertThrows(InvalidAlgorithmParameterException.class,
            () -> KeyPairGenerator.getInstance("DH", "JsafeJCE").initialize(new DSAParameterSpec(
                BigInteger.ONE, BigInteger.ONE, BigInteger.ONE)));
    }
}
