package com.rsa.jsafe.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Provider;
import java.security.Security;
import java.security.Signature;
import java.security.spec.DSAParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * KeyPairGenerator EC through JsafeJCE (009's, on its own
 * point multiplication) on P-256, P-192 and the binary K-163: the keys BouncyCastle's (and, for P-256,
 * the JDK's) key factories read back byte for byte; ECDSA through JsafeJCE with them verifies with
 * BouncyCastle's and back, and a changed message fails. A spec or key size it has no curve for is refused.
 */
class JsafeJCEEcKeyPairGeneratorTest {

    private static final Provider BC = new BouncyCastleProvider();
    private static final byte[] MSG = { 'm', 's', 'g' };

    @BeforeAll
    static void addProvider() {
        Security.addProvider(new JsafeJCE());
    }

    @Test
    void keyPairsAreReadByBouncyCastleAndSignWithIt() throws Exception {
        for (String curve : new String[] { "secp256r1", "secp192r1", "sect163k1" }) {
            KeyPairGenerator g = KeyPairGenerator.getInstance("EC", "JsafeJCE");
            g.initialize(new ECGenParameterSpec(curve));
            KeyPair kp = g.generateKeyPair();
            KeyFactory kf = curve.equals("secp256r1") ? KeyFactory.getInstance("EC", "SunEC") : KeyFactory.getInstance("EC", BC);
            KeyPair theirs = new KeyPair(kf.generatePublic(new X509EncodedKeySpec(kp.getPublic().getEncoded())),
                    kf.generatePrivate(new PKCS8EncodedKeySpec(kp.getPrivate().getEncoded())));
            assertArrayEquals(kp.getPublic().getEncoded(), theirs.getPublic().getEncoded(), curve);

            Signature ours = Signature.getInstance("SHA256withECDSA", "JsafeJCE");
            Signature bc = Signature.getInstance("SHA256withECDSA", BC);
            ours.initSign(kp.getPrivate());
            ours.update(MSG);
            byte[] sig = ours.sign();
            bc.initVerify(theirs.getPublic());
            bc.update(MSG);
            assertTrue(bc.verify(sig), curve);
            bc.initSign(theirs.getPrivate());
            bc.update(MSG);
            sig = bc.sign();
            ours.initVerify(kp.getPublic());
            ours.update(MSG);
            assertTrue(ours.verify(sig), curve);
            ours.initVerify(kp.getPublic());
            ours.update(new byte[] { 'm', 's', 'h' });
            assertFalse(ours.verify(sig), curve);
        }
        // a key size picks the next NIST prime curve
        KeyPairGenerator g = KeyPairGenerator.getInstance("EC", "JsafeJCE");
        g.initialize(200);
        assertTrue(((java.security.interfaces.ECPublicKey) g.generateKeyPair().getPublic()).getParams().getOrder()
                .bitLength() == 224);
    }

    @Test
    void specsOfAnotherKindOrCurveAreRefused() throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("EC", "JsafeJCE");
        assertThrows(InvalidAlgorithmParameterException.class, () -> g.initialize(new ECGenParameterSpec("secp256k1")));
        assertThrows(InvalidAlgorithmParameterException.class,
                () -> g.initialize(new DSAParameterSpec(BigInteger.TEN, BigInteger.TWO, BigInteger.ONE)));
        // a key size above every curve's is refused, as SunEC refuses it
        assertThrows(InvalidParameterException.class, () -> KeyPairGenerator.getInstance("EC", "SunEC").initialize(600));
        assertThrows(InvalidParameterException.class, () -> g.initialize(600));
    }
}
