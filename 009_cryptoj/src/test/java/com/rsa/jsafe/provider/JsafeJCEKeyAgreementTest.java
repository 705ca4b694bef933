package com.rsa.jsafe.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Provider;
import java.security.Security;
import java.security.spec.ECGenParameterSpec;
import java.util.Arrays;

import javax.crypto.KeyAgreement;
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;
import javax.crypto.interfaces.DHPublicKey;
import javax.crypto.spec.DHParameterSpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * KeyAgreement DH and ECDH through JsafeJCE (009's
 * KeyAgreementBase over DhKeyExchangeEngine and EcdhKeyAgreementEngine) with JsafeJCE's key pairs give
 * the JDK's (DH, P-256) and BouncyCastle's (P-192, K-163) shared secret; the secret keys of the kinds
 * KeyAgreementBase names; the wrong uses it checks.
 */
class JsafeJCEKeyAgreementTest {

    private static final Provider BC = new BouncyCastleProvider();

    @BeforeAll
    static void addProvider() {
        Security.addProvider(new JsafeJCE());
    }

    private static byte[] agree(String alg, Object provider, KeyPair own, KeyPair peer) throws Exception {
        KeyAgreement ka = provider instanceof Provider ? KeyAgreement.getInstance(alg, (Provider) provider)
                : KeyAgreement.getInstance(alg, (String) provider);
        ka.init(own.getPrivate());
        ka.doPhase(peer.getPublic(), true);
        return ka.generateSecret();
    }

    private static KeyPair pair(String alg, String provider, java.security.spec.AlgorithmParameterSpec spec)
            throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance(alg, provider);
        g.initialize(spec);
        return g.generateKeyPair();
    }

    @Test
    void dhSecretEqualsTheJdks() throws Exception {
        KeyPairGenerator jdk = KeyPairGenerator.getInstance("DH", "SunJCE");
        jdk.initialize(2048);
        KeyPair theirs = jdk.generateKeyPair();
        KeyPair ours = pair("DH", "JsafeJCE", ((DHPublicKey) theirs.getPublic()).getParams());
        byte[] secret = agree("DH", "JsafeJCE", ours, theirs);
        assertArrayEquals(agree("DH", "SunJCE", theirs, ours), secret);
        assertEquals(256, secret.length);
    }

    @Test
    void ecdhSecretEqualsTheJdksAndBouncyCastles() throws Exception {
        for (String curve : new String[] { "secp256r1", "secp192r1", "sect163k1" }) {
            KeyPair ours = pair("EC", "JsafeJCE", new ECGenParameterSpec(curve));
            KeyPair peer = pair("EC", "JsafeJCE", new ECGenParameterSpec(curve));
            byte[] secret = agree("ECDH", "JsafeJCE", ours, peer);
            Object other = curve.equals("secp256r1") ? "SunEC" : BC;
            assertArrayEquals(agree("ECDH", other, peer, ours), secret, curve);
            assertArrayEquals(agree("ECDH", "JsafeJCE", peer, ours), secret, curve);
        }
        // ECDHC, with the cofactor: K-163's is 2
        KeyPair ours = pair("EC", "JsafeJCE", new ECGenParameterSpec("sect163k1"));
        KeyPair peer = pair("EC", "JsafeJCE", new ECGenParameterSpec("sect163k1"));
        assertArrayEquals(agree("ECDHC", BC, peer, ours), agree("ECDHC", "JsafeJCE", ours, peer));
    }

    @Test
    void secretKeysOfTheNamedKinds() throws Exception {
        KeyPair a = pair("EC", "JsafeJCE", new ECGenParameterSpec("secp256r1"));
        KeyPair b = pair("EC", "JsafeJCE", new ECGenParameterSpec("secp256r1"));
        KeyAgreement ka = KeyAgreement.getInstance("ECDH", "JsafeJCE");
        ka.init(a.getPrivate());
        ka.doPhase(b.getPublic(), true);
        byte[] secret = ka.generateSecret();
        for (String alg : new String[] { "DES", "DESede", "RC2", "RC4", "RC5", "TlsPremasterSecret" }) {
            SecretKey key = ka.generateSecret(alg);
            assertEquals(alg, key.getAlgorithm());
            int length = alg.equals("DES") ? 8 : alg.equals("DESede") ? 24 : secret.length;
            assertArrayEquals(Arrays.copyOf(secret, length), key.getEncoded(), alg);
        }
        InvalidKeyException e = assertThrows(InvalidKeyException.class, () -> ka.generateSecret("AES"));
        assertEquals("Cannot build a secret key of algorithm AES", e.getMessage());
    }

    @Test
    void wrongUsesAreRefused() throws Exception {
        KeyAgreement dh = KeyAgreement.getInstance("DH", "JsafeJCE");
        KeyPair ec = pair("EC", "JsafeJCE", new ECGenParameterSpec("secp256r1"));
        assertThrows(IllegalStateException.class, () -> dh.doPhase(ec.getPublic(), true));
        assertThrows(InvalidKeyException.class, () -> dh.init(ec.getPrivate()));
        assertThrows(InvalidKeyException.class, () -> dh.init(ec.getPublic()));

        KeyPairGenerator jdk = KeyPairGenerator.getInstance("DH", "SunJCE");
        jdk.initialize(2048);
        KeyPair a = jdk.generateKeyPair();
        jdk.initialize(3072);
        KeyPair other = jdk.generateKeyPair();
        dh.init(a.getPrivate());
        assertThrows(IllegalStateException.class, () -> dh.generateSecret());
        dh.doPhase(a.getPublic(), true);
        assertThrows(ShortBufferException.class, () -> dh.generateSecret(new byte[300], 50));
        assertEquals(256, dh.generateSecret(new byte[300], 44));
        assertEquals("Parameters from key do not match.",
                assertThrows(InvalidKeyException.class, () -> dh.doPhase(other.getPublic(), true)).getMessage());

        KeyAgreement ecdh = KeyAgreement.getInstance("ECDH", "JsafeJCE");
        ecdh.init(ec.getPrivate());
        KeyPair p192 = pair("EC", "JsafeJCE", new ECGenParameterSpec("secp192r1"));
        assertEquals("Could not perform key agreement with the data given.",
                assertThrows(InvalidKeyException.class, () -> ecdh.doPhase(p192.getPublic(), true)).getMessage());
    }
}
