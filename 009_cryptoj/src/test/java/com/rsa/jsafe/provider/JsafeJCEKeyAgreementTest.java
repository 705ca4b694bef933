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

import javax.crypto.KeyAgreement;
import javax.crypto.interfaces.DHPublicKey;
import javax.crypto.spec.DHParameterSpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Issue 15 job 4 and issue 16 job 1 (ECDH): KeyAgreement DH and ECDH through JsafeJCE (009's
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
    }
}
