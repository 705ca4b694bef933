/*
 * Cross-checks JsafeJCE signatures against SunRsaSign, SunEC and BouncyCastle, and its key
 * factories against the JDK's. crossCheck signs with ours and verifies with theirs, signs with
 * theirs and verifies with ours, and requires ours to refuse a shortened message. pair makes keys
 * with a chosen provider. RSA covers PKCS #1 v1.5 digests, NONEwithRSA and PSS in message and
 * pre-digested forms. ECDSA covers prime and binary curves and the raw form. roundTrip moves DSA
 * and EC keys between encodings and specs.
 */
package com.rsa.cryptoj.jce;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Provider;
import java.security.Signature;
import java.security.interfaces.ECKey;
import java.security.spec.DSAPrivateKeySpec;
import java.security.spec.DSAPublicKeySpec;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.PSSParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.jupiter.api.Test;

/** 011's signatures verify with the JDK's or BC's and back; 010's key factories round trip. */
class SignatureKeyFactoryJobTest {

    private static final String P = JsafeJceTests.PROVIDER;
    /**
     * BC is used as a Provider object passed to getInstance and is never registered with Security.
     */
    private static final Provider BC = new BouncyCastleProvider();
    private static final byte[] MSG = "a message to sign".getBytes(StandardCharsets.US_ASCII);

    /**
     * spec is either an Integer key size or an AlgorithmParameterSpec, and any other object fails
     * the cast.
     */
    private static KeyPair pair(String alg, Object spec, Provider provider) throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance(alg, provider);
        if (spec instanceof Integer) {
            g.initialize((Integer) spec);
        } else {
            g.initialize((java.security.spec.AlgorithmParameterSpec) spec);
        }
        return g.generateKeyPair();
    }

    /** Signs with one, verifies with the other, both ways. */
    private static void crossCheck(String ours, Signature theirs, KeyPair kp, byte[] msg, byte[] theirMsg)
            throws Exception {
        // msg is what ours is fed and theirMsg what theirs is fed. They differ only where ours
        // takes a digest already made and theirs the message, as in the NONEwithRSAPSS checks.
        Signature s = Signature.getInstance(ours, P);
        s.initSign(kp.getPrivate());
        s.update(msg);
        byte[] sig = s.sign();
        theirs.initVerify(kp.getPublic());
        theirs.update(theirMsg);
        assertTrue(theirs.verify(sig), ours + " verified by " + theirs.getProvider().getName());
        // The same object of theirs is initialised again for signing, so one instance serves both
        // directions.
        theirs.initSign(kp.getPrivate());
        theirs.update(theirMsg);
        sig = theirs.sign();
        s.initVerify(kp.getPublic());
        s.update(msg);
        assertTrue(s.verify(sig), ours + " verifies " + theirs.getProvider().getName());
        // A fresh initVerify resets ours, and the message without its first byte must not verify.
        s.initVerify(kp.getPublic());
        s.update(msg, 1, msg.length - 1);
        assertTrue(!s.verify(sig), ours + " refuses another message");
    }

    @Test
    void rsaPkcs1AndPssSignaturesAgreeWithTheJdk() throws Exception {
        // One 2048-bit key from the default RSA provider serves every RSA check.
        KeyPair kp = pair("RSA", 2048, KeyPairGenerator.getInstance("RSA").getProvider());
        for (String d : new String[] {"MD2", "MD5", "SHA1", "SHA224", "SHA256", "SHA384", "SHA512"}) {
            crossCheck(d + "withRSA", Signature.getInstance(d + "withRSA", "SunRsaSign"), kp, MSG, MSG);
        }
        crossCheck("NONEwithRSA", Signature.getInstance("NONEwithRSA", BC), kp, MSG, MSG);
        for (String d : new String[] {"SHA1", "SHA256", "SHA512"}) {
            // The JDK writes digest names with a hyphen, so SHA256 becomes SHA-256.
            String jdk = d.replace("SHA", "SHA-");
            Signature pss = Signature.getInstance("RSASSA-PSS", "SunRsaSign");
            // The salt length equals the digest length, for example 32 for SHA-256, with trailer
            // field 1, which matches ours' default for the MGF1 names.
            int salt = MessageDigest.getInstance(jdk).getDigestLength();
            pss.setParameter(new PSSParameterSpec(jdk, "MGF1", new MGF1ParameterSpec(jdk), salt, 1));
            crossCheck(d + "withRSAandMGF1", pss, kp, MSG, MSG);
            // the NONE form signs a digest already made, with PKCS #1's default 20-byte salt
            pss.setParameter(new PSSParameterSpec(jdk, "MGF1", new MGF1ParameterSpec(jdk), 20, 1));
            crossCheck("NONEwithRSAPSSwith" + d, pss, kp, MessageDigest.getInstance(jdk).digest(MSG), MSG);
        }
        // getParameters comes from JsafeJCE's PSS parameters (009's): the salt length set, else the digest's length
        Signature pss = Signature.getInstance("SHA256withRSAandMGF1", P);
        // With no salt set, the salt length is the digest's, 32 bytes for SHA-256. After
        // setParameter it is 48.
        assertEquals(32, pss.getParameters().getParameterSpec(PSSParameterSpec.class).getSaltLength());
        pss.setParameter(new PSSParameterSpec(48));
        assertEquals(48, pss.getParameters().getParameterSpec(PSSParameterSpec.class).getSaltLength());
    }

    @Test
    void ecdsaSignaturesAgreeWithTheJdkAndBcOnBothFieldKinds() throws Exception {
        KeyPair p256 = pair("EC", new ECGenParameterSpec("secp256r1"), KeyPairGenerator.getInstance("EC").getProvider());
        for (String d : new String[] {"SHA1", "SHA224", "SHA256", "SHA384", "SHA512"}) {
            crossCheck(d + "withECDSA", Signature.getInstance(d + "withECDSA", "SunEC"), p256, MSG, MSG);
        }
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(MSG);
        // The NONE forms take the SHA-256 digest as the data on both sides.
        crossCheck("NONEwithECDSA", Signature.getInstance("NONEwithECDSA", "SunEC"), p256, digest, digest);
        // RawWithECDSA is compared with the JDK's P1363 form, a fixed-width r followed by s
        // instead of DER.
        crossCheck("RawWithECDSA", Signature.getInstance("NONEwithECDSAinP1363Format", "SunEC"), p256, digest, digest);
        Signature raw = Signature.getInstance("RawWithECDSA", P);
        raw.initSign(p256.getPrivate());
        raw.update(digest);
        // On P-256, r and s are 32 bytes each, so the raw signature is 64 bytes.
        assertEquals(64, raw.sign().length);
        // getParameters comes from JsafeJCE's EC parameters (009's): the curve of the key set
        Signature ec = Signature.getInstance("SHA256withECDSA", P);
        ec.initVerify(p256.getPublic());
        ECParameterSpec curve = ((ECKey) p256.getPublic()).getParams();
        ECParameterSpec got = ec.getParameters().getParameterSpec(ECParameterSpec.class);
        // Only the generator and the order are compared, not the whole spec objects.
        assertEquals(curve.getGenerator(), got.getGenerator());
        assertEquals(curve.getOrder(), got.getOrder());
        // a binary-field curve, which the JDK lacks: BC serves it
        KeyPair b163 = pair("EC", new ECGenParameterSpec("sect163k1"), BC);
        crossCheck("SHA256withECDSA", Signature.getInstance("SHA256withECDSA", BC), b163, MSG, MSG);
    }

    /**
     * Imports the X.509 and PKCS #8 encodings through ours and converts each key to the requested
     * spec. Each spec is then rebuilt through ours and through the JDK's factory, and each result
     * must encode like the original or like ours' import. translateKey of the original public key
     * must equal ours' decoded key.
     */
    private static void roundTrip(String alg, KeyPair kp, Class<? extends KeySpec> pub, Class<? extends KeySpec> priv)
            throws Exception {
        KeyFactory ours = KeyFactory.getInstance(alg, P);
        KeyFactory jdk = KeyFactory.getInstance(alg);
        java.security.PublicKey pk = ours.generatePublic(new X509EncodedKeySpec(kp.getPublic().getEncoded()));
        assertArrayEquals(kp.getPublic().getEncoded(), pk.getEncoded(), alg);
        KeySpec ps = ours.getKeySpec(pk, pub);
        assertArrayEquals(kp.getPublic().getEncoded(), ours.generatePublic(ps).getEncoded(), alg);
        assertArrayEquals(kp.getPublic().getEncoded(), jdk.generatePublic(ps).getEncoded(), alg);
        java.security.PrivateKey sk = ours.generatePrivate(new PKCS8EncodedKeySpec(kp.getPrivate().getEncoded()));
        KeySpec ss = ours.getKeySpec(sk, priv);
        // The private spec from ours must rebuild the original encoding in the JDK's factory,
        // while ours' rebuild and its PKCS #8 spec are compared with sk's encoding.
        assertArrayEquals(kp.getPrivate().getEncoded(), jdk.generatePrivate(ss).getEncoded(), alg);
        assertArrayEquals(sk.getEncoded(), ours.generatePrivate(ss).getEncoded(), alg);
        assertArrayEquals(sk.getEncoded(), ours.getKeySpec(sk, PKCS8EncodedKeySpec.class).getEncoded(), alg);
        assertEquals(pk, ours.translateKey(kp.getPublic()));
    }

    @Test
    void keyFactoriesRoundTripEncodingsAndSpecs() throws Exception {
        // The key factories are checked with 2048-bit DSA and with EC on two curves, secp384r1 and
        // secp256r1.
        roundTrip("DSA", pair("DSA", 2048, KeyPairGenerator.getInstance("DSA").getProvider()),
                DSAPublicKeySpec.class, DSAPrivateKeySpec.class);
        roundTrip("EC", pair("EC", new ECGenParameterSpec("secp384r1"), KeyPairGenerator.getInstance("EC").getProvider()),
                ECPublicKeySpec.class, ECPrivateKeySpec.class);
        roundTrip("EC", pair("EC", new ECGenParameterSpec("secp256r1"), KeyPairGenerator.getInstance("EC").getProvider()),
                ECPublicKeySpec.class, ECPrivateKeySpec.class);
        // a truncated X.509 and a junk PKCS #8 encoding: the exception KeyFactory declares
        KeyFactory ec = KeyFactory.getInstance("EC", P);
        assertThrows(InvalidKeySpecException.class, () -> ec.generatePublic(new X509EncodedKeySpec(new byte[] {0x30, 0x59, 0x30})));
        assertThrows(InvalidKeySpecException.class, () -> ec.generatePrivate(new PKCS8EncodedKeySpec(new byte[] {1, 2, 3})));
    }
}
