package com.rsa.jsafe.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.security.spec.PSSParameterSpec;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Issue 15 jobs 3 and 5 for DSA: 009's DSA Signature SPI (DSAParameterSpecGenerator on SignatureBase2). */
class JsafeJCEDsaSignatureTest {

    private static final byte[] MESSAGE = "issue 15: a DSA signature".getBytes(StandardCharsets.US_ASCII);
    private static KeyPair pair;

    @BeforeAll
    static void setUp() throws Exception {
        Security.addProvider(new JsafeJCE());
        KeyPairGenerator generator = KeyPairGenerator.getInstance("DSA", "SUN");
        generator.initialize(1024);
        pair = generator.generateKeyPair();
    }

    private static byte[] sign(Signature signature, PrivateKey key, byte[] message) throws Exception {
        signature.initSign(key);
        signature.update(message);
        return signature.sign();
    }

    private static boolean verify(Signature signature, PublicKey key, byte[] message, byte[] sig) throws Exception {
        signature.initVerify(key);
        signature.update(message);
        return signature.verify(sig);
    }

    /** Signatures made here verify with the JDK's and back; a changed message fails. */
    @Test
    void signsAndVerifiesWithTheJdk() throws Exception {
        Signature ours = Signature.getInstance("SHA1withDSA", "JsafeJCE");
        Signature jdk = Signature.getInstance("SHA1withDSA", "SUN");
        byte[] changed = MESSAGE.clone();
        changed[0] ^= 1;
        for (int i = 0; i < 2; i++) {
            byte[] mine = sign(ours, pair.getPrivate(), MESSAGE);
            assertTrue(verify(jdk, pair.getPublic(), MESSAGE, mine));
            assertFalse(verify(jdk, pair.getPublic(), changed, mine));
        }
        byte[] theirs = sign(jdk, pair.getPrivate(), MESSAGE);
        assertTrue(verify(ours, pair.getPublic(), MESSAGE, theirs));
        assertTrue(verify(ours, pair.getPublic(), MESSAGE, theirs));
        assertFalse(verify(ours, pair.getPublic(), changed, theirs));
        assertEquals("JsafeJCE", Signature.getInstance("DSA", "JsafeJCE").getProvider().getName());
    }

    /** Wrong uses the SPI checks: a key of another kind, parameters of another kind. */
    @Test
    void refusesWrongUses() throws Exception {
        KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
        rsa.initialize(1024);
        Signature signature = Signature.getInstance("SHA1withDSA", "JsafeJCE");
        PrivateKey rsaKey = rsa.generateKeyPair().getPrivate();
        assertThrows(InvalidKeyException.class, () -> signature.initSign(rsaKey));
        assertThrows(InvalidAlgorithmParameterException.class,
            () -> signature.setParameter(PSSParameterSpec.DEFAULT));
    }
}
