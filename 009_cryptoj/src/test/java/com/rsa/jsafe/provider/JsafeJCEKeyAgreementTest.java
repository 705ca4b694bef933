/*
 * Checks the provider's DH and ECDH key agreement byte for byte against the JDK's and
 * BouncyCastle's results, and checks the errors it raises when misused. Every test makes key pairs
 * through pair and runs one agreement through agree, which calls init, then a single doPhase
 * marked last, then generateSecret, the order KeyAgreement requires. The tests share no state
 * except the provider that is registered once before all of them.
 */
package com.rsa.jsafe.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Provider;
import java.security.Security;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.HexFormat;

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

    /**
     * This BouncyCastle instance is never registered with Security, so it is reached only through
     * agree's Provider branch, which passes the object itself.
     */
    private static final Provider BC = new BouncyCastleProvider();

    @BeforeAll
    static void addProvider() {
        Security.addProvider(new JsafeJCE());
    }

    /**
     * provider is either a registered provider name or a Provider object, and instanceof picks the
     * matching getInstance overload; own supplies the private key and peer the public key.
     */
    private static byte[] agree(String alg, Object provider, KeyPair own, KeyPair peer) throws Exception {
        KeyAgreement ka = provider instanceof Provider ? KeyAgreement.getInstance(alg, (Provider) provider)
                : KeyAgreement.getInstance(alg, (String) provider);
        ka.init(own.getPrivate());
        ka.doPhase(peer.getPublic(), true);
        return ka.generateSecret();
    }

    /**
     * spec fixes the domain: a DH group or a named curve, so both parties' keys share parameters.
     */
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
        // Reusing the JDK key's p and g puts both pairs in one group; keys from different groups
        // are refused with "Parameters from key do not match." (see wrongUsesAreRefused).
        KeyPair ours = pair("DH", "JsafeJCE", ((DHPublicKey) theirs.getPublic()).getParams());
        byte[] secret = agree("DH", "JsafeJCE", ours, theirs);
        assertArrayEquals(agree("DH", "SunJCE", theirs, ours), secret);
        // A 2048-bit prime gives 2048 / 8 = 256 bytes of secret.
        assertEquals(256, secret.length);
    }

    @Test
    void ecdhSecretEqualsTheJdksAndBouncyCastles() throws Exception {
        for (String curve : new String[] { "secp256r1", "secp192r1", "sect163k1" }) {
            KeyPair ours = pair("EC", "JsafeJCE", new ECGenParameterSpec(curve));
            KeyPair peer = pair("EC", "JsafeJCE", new ECGenParameterSpec(curve));
            byte[] secret = agree("ECDH", "JsafeJCE", ours, peer);
            // SunEC is the reference only for secp256r1; BouncyCastle is the reference for
            // secp192r1 and sect163k1.
            Object other = curve.equals("secp256r1") ? "SunEC" : BC;
            assertArrayEquals(agree("ECDH", other, peer, ours), secret, curve);
            // The same provider with the roles swapped must reach the same secret.
            assertArrayEquals(agree("ECDH", "JsafeJCE", peer, ours), secret, curve);
        }
        // ECDHC, with the cofactor: K-163's is 2
        KeyPair ours = pair("EC", "JsafeJCE", new ECGenParameterSpec("sect163k1"));
        KeyPair peer = pair("EC", "JsafeJCE", new ECGenParameterSpec("sect163k1"));
        assertArrayEquals(agree("ECDHC", BC, peer, ours), agree("ECDHC", "JsafeJCE", ours, peer));
    }

    /** P-192 keys on which the private key's lowest signed comb digit is 8 and its other digits are not. */
    @Test
    void ecdhSecretWhenTheLowestCombDigitIsEight() throws Exception {
        HexFormat hex = HexFormat.of();
        KeyFactory keys = KeyFactory.getInstance("EC", "JsafeJCE");
        // Both keys come from fixed DER so that this exact private scalar is used; the empty
        // halves of each KeyPair are never read, since agree uses only own's private key and
        // peer's public key.
        KeyPair own = new KeyPair(null, keys.generatePrivate(new PKCS8EncodedKeySpec(hex.parseHex(
                "3039020100301306072a8648ce3d020106082a8648ce3d030101041f301d02010104181e0e4e2f76259dae9db5338ea6b1f5"
                + "3a72bfa2a6ed2d8978"))));
        KeyPair peer = new KeyPair(keys.generatePublic(new X509EncodedKeySpec(hex.parseHex(
                "3049301306072a8648ce3d020106082a8648ce3d0301010332000438bdf4ecf9f2cd5b0b4b2f63f05aea67086d8644b3da14"
                + "05d2233d427dcd79409ff85ef49950fed257222b837066c70d"))), null);
        assertArrayEquals(agree("ECDH", BC, own, peer), agree("ECDH", "JsafeJCE", own, peer));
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
            // Several keys are asked for after the generateSecret call above, so each one comes
            // from the same agreed value.
            SecretKey key = ka.generateSecret(alg);
            assertEquals(alg, key.getAlgorithm());
            // DES takes the first 8 bytes and DESede the first 24; the other kinds take the whole
            // secret, which is 32 bytes on P-256.
            int length = alg.equals("DES") ? 8 : alg.equals("DESede") ? 24 : secret.length;
            assertArrayEquals(Arrays.copyOf(secret, length), key.getEncoded(), alg);
        }
        // AES is not among the kinds the agreement builds, and the message names the algorithm
        // that was asked for.
        InvalidKeyException e = assertThrows(InvalidKeyException.class, () -> ka.generateSecret("AES"));
        assertEquals("Cannot build a secret key of algorithm AES", e.getMessage());
    }

    @Test
    void wrongUsesAreRefused() throws Exception {
        KeyAgreement dh = KeyAgreement.getInstance("DH", "JsafeJCE");
        KeyPair ec = pair("EC", "JsafeJCE", new ECGenParameterSpec("secp256r1"));
        // doPhase before init is a state error, not a key error.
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
        // Agreeing with its own public key is enough to reach the state in which a secret can be
        // produced.
        dh.doPhase(a.getPublic(), true);
        // Offset 50 leaves 250 bytes of the 300-byte buffer, short of the 256 needed; offset 44
        // leaves exactly 256, and that count is returned.
        assertThrows(ShortBufferException.class, () -> dh.generateSecret(new byte[300], 50));
        assertEquals(256, dh.generateSecret(new byte[300], 44));
        // The 3072-bit peer key belongs to a different group than the 2048-bit private key, so it
        // is refused.
        assertEquals("Parameters from key do not match.",
                assertThrows(InvalidKeyException.class, () -> dh.doPhase(other.getPublic(), true)).getMessage());

        KeyAgreement ecdh = KeyAgreement.getInstance("ECDH", "JsafeJCE");
        ecdh.init(ec.getPrivate());
        KeyPair p192 = pair("EC", "JsafeJCE", new ECGenParameterSpec("secp192r1"));
        // A P-192 public point against a P-256 private key fails when the phase runs, not when
        // init is called.
        assertEquals("Could not perform key agreement with the data given.",
                assertThrows(InvalidKeyException.class, () -> ecdh.doPhase(p192.getPublic(), true)).getMessage());
    }
}
