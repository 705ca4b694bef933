/*
 * Drives ECKeySpecConverter through a plain JCA KeyFactory, using keys from the JDK's SunEC
 * provider. Encoded keys must read in and re-encode to identical bytes, and public and private
 * specs must survive a round trip through the factory. translateKey must keep the public point,
 * and RSA keys must be refused with the JCA exception each call declares.
 */
package com.rsa.cryptoj.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.junit.jupiter.api.Test;

import com.rsa.jsafe.provider.JsafeJCE;

/**
 * 009's EC key factory ECKeySpecConverter (on KeyParser), built and not registered (its keys from
 * specs name their curve explicitly, which the JDK refuses; 010's serves KeyFactory EC): run through
 * the JCA's KeyFactory. It reads and writes the JDK's X.509 and PKCS #8 bytes, its specs round trip,
 * and keys of another kind are refused.
 */
class EcKeyFactorySpiTest {

    @Test
    void readsTheJdksKeysAndRoundTripsSpecs() throws Exception {
        // KeyFactory's constructor is protected, so an empty anonymous subclass wraps the SPI
        // directly under JsafeJCE without registering it as a service.
        KeyFactory ours = new KeyFactory(new ECKeySpecConverter(), new JsafeJCE(), "EC") { };
        // SunEC supplies reference keys on secp256r1 whose encodings the factory must reproduce
        // byte for byte.
        KeyPairGenerator g = KeyPairGenerator.getInstance("EC", "SunEC");
        g.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair kp = g.generateKeyPair();

        PublicKey pub = ours.generatePublic(new X509EncodedKeySpec(kp.getPublic().getEncoded()));
        assertArrayEquals(kp.getPublic().getEncoded(), pub.getEncoded());
        PrivateKey priv = ours.generatePrivate(new PKCS8EncodedKeySpec(kp.getPrivate().getEncoded()));
        assertArrayEquals(kp.getPrivate().getEncoded(), priv.getEncoded());

        ECPublicKeySpec ps = ours.getKeySpec(pub, ECPublicKeySpec.class);
        assertEquals(((java.security.interfaces.ECPublicKey) kp.getPublic()).getW(), ps.getW());
        // Feeding the spec back in and reading it out again must give the same point W.
        assertEquals(ps.getW(), ours.getKeySpec(ours.generatePublic(ps), ECPublicKeySpec.class).getW());
        ECPrivateKeySpec ss = ours.getKeySpec(priv, ECPrivateKeySpec.class);
        assertEquals(((java.security.interfaces.ECPrivateKey) kp.getPrivate()).getS(), ss.getS());
        assertEquals(ss.getS(), ours.getKeySpec(ours.generatePrivate(ss), ECPrivateKeySpec.class).getS());
        assertEquals(ps.getW(), ((java.security.interfaces.ECPublicKey) ours.translateKey(kp.getPublic())).getW());

        // For keys of another algorithm, the spec-based calls fail with InvalidKeySpecException
        // and translateKey fails with InvalidKeyException.
        KeyPair rsa = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        assertThrows(InvalidKeySpecException.class,
                () -> ours.generatePublic(new X509EncodedKeySpec(rsa.getPublic().getEncoded())));
        assertThrows(InvalidKeySpecException.class, () -> ours.getKeySpec(rsa.getPublic(), ECPublicKeySpec.class));
        assertThrows(InvalidKeyException.class, () -> ours.translateKey(rsa.getPrivate()));
    }
}
