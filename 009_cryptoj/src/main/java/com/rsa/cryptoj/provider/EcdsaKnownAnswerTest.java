/*
 * ECDSA known-answer test run through EcdsaKat's hooks. keyGenTest must run first, because it
 * fills the key fields that the other two hooks read. signTest checks a stored signature against
 * its message with the first public key. verifyTest signs a fresh message with the private key and
 * verifies it with the second public key. Any failure throws SecurityException.
 */
package com.rsa.cryptoj.provider;


import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

final class EcdsaKnownAnswerTest extends EcdsaKat {
    private KeyFactory ecKeyFactory;
    private PublicKey publicKey;
    private PublicKey publicKeyAlt;
    private PrivateKey privateKey;

    /**
     * Wipes only the second public key and the private key; the first public key field is left as
     * is.
     */
    protected void reset() {
        ArrayWiper.wipe(this.publicKeyAlt);
        ArrayWiper.wipe(this.privateKey);
    }

    protected void keyGenTest(int vector) throws Exception {
        this.ecKeyFactory = KeyFactory.getInstance("EC", ProviderFactory2.defaultProvider);
        // Vector slots used: 0 first public key (X.509), 1 message, 2 signature, 3 private key
        // (PKCS#8), 4 second public key (X.509).
        X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(vectors[vector][0]);
        X509EncodedKeySpec publicKeySpecAlt = new X509EncodedKeySpec(vectors[vector][4]);
        PKCS8EncodedKeySpec privateKeySpec = new PKCS8EncodedKeySpec(vectors[vector][3]);
        this.publicKey = this.ecKeyFactory.generatePublic(publicKeySpec);
        this.publicKeyAlt = this.ecKeyFactory.generatePublic(publicKeySpecAlt);
        this.privateKey = this.ecKeyFactory.generatePrivate(privateKeySpec);
    }

    protected void signTest(int vector) throws Exception {
        if (!SignatureSelfTest.verifySignature(this.publicKey, vectors[vector][1], vectors[vector][2], "ECDSA")) {
            throw new SecurityException("ECDSA KAT failed");
        }
    }

    protected void verifyTest(int vector) throws Exception {
        if (!SignatureSelfTest.signAndVerify(this.publicKeyAlt, this.privateKey, "ECDSA")) {
            throw new SecurityException("ECDSA KAT failed");
        }
    }
}
