/*
 * Checks the library's signature engines against the JDK's providers and a stored vector. Each
 * test builds keys with a JDK generator or key factory, signs through one provider and verifies
 * through the other. It then flips the lowest bit of the first message byte and expects
 * verification to fail. One 1024-bit DSA pair is made before all tests; RSA keys are made inside
 * each test. The sign and verify helpers reinitialise the Signature on every call, so one instance
 * can be reused across keys, messages and modes.
 */
package com.rsa.cryptoj.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.Signature;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;

import com.rsa.jsafe.provider.JsafeJCE;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The signatures 009 serves and 011 does not: DSA (DSAParameterSpecGenerator on
 * SignatureBase2), the SSL MD5+SHA-1 one and X9.31's.
 */
class SignatureSpiTest {

    /**
     * The tests clone this before flipping a bit, so the shared array keeps its value for every
     * test.
     */
    private static final byte[] MESSAGE = "a DSA signature".getBytes(StandardCharsets.US_ASCII);
    /**
     * Set once in setUp and read by the DSA tests afterwards; the tests only read it.
     */
    private static KeyPair pair;

    @BeforeAll
    static void setUp() throws Exception {
        // addProvider appends the provider at the lowest preference, so every lookup below names
        // its provider explicitly instead of relying on order.
        Security.addProvider(new JsafeJCE());
        KeyPairGenerator generator = KeyPairGenerator.getInstance("DSA", "SUN");
        // A 1024-bit DSA key from SUN has a 160-bit q, which the SHA-224 test relies on.
        generator.initialize(1024);
        pair = generator.generateKeyPair();
    }

    /**
     * initSign drops any data left from an earlier use of the same instance, so the result covers
     * exactly this message.
     */
    private static byte[] sign(Signature s, PrivateKey key, byte[] message) throws Exception {
        s.initSign(key);
        s.update(message);
        return s.sign();
    }

    /**
     * The tests expect false, not an exception, when the message differs from the one signed.
     */
    private static boolean verify(Signature s, PublicKey key, byte[] message, byte[] sig) throws Exception {
        s.initVerify(key);
        s.update(message);
        return s.verify(sig);
    }

    /** MD5andSHA1withRSA gives SunJSSE's signature (PKCS #1 v1.5 is deterministic) and verifies its; a changed message fails. */
    @Test
    void md5AndSha1SignatureIsTheJdks() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
        generator.initialize(1024);
        KeyPair rsaPair = generator.generateKeyPair();
        byte[] message = "the SSL signature".getBytes("US-ASCII");
        Signature ours = Signature.getInstance("MD5andSHA1withRSA", "JsafeJCE");
        byte[] jdk = sign(Signature.getInstance("MD5andSHA1withRSA", "SunJSSE"), rsaPair.getPrivate(), message);
        // Byte equality is possible only because this padding takes no random input: the same key
        // and message give the same bytes from both providers.
        assertArrayEquals(jdk, sign(ours, rsaPair.getPrivate(), message));
        assertTrue(verify(ours, rsaPair.getPublic(), message, jdk));
        // The message changes after the JDK's signature was made, so the same signature is checked
        // against different data.
        message[0] ^= 1;
        assertFalse(verify(ours, rsaPair.getPublic(), message, jdk));
    }

    /** SHA1withX931RSA signs the RSA known-answer test's message to its stored X9.31 vector and verifies it. */
    @Test
    void x931SignatureMatchesTheKnownAnswer() throws Exception {
        KeyFactory factory = KeyFactory.getInstance("RSA", "SunRsaSign");
        // The key parts come from RsaKat's arrays under their own names, each read as an unsigned
        // big-endian number; both keys share this modulus.
        BigInteger modulus = new BigInteger(1, RsaKat.testMessage);
        PublicKey publicKey = factory.generatePublic(new RSAPublicKeySpec(modulus, new BigInteger(1, RsaKat.zeroVector)));
        PrivateKey privateKey = factory.generatePrivate(
            new RSAPrivateKeySpec(modulus, new BigInteger(1, RsaKat.testSignature)));
        Signature ours = Signature.getInstance("SHA1withX931RSA", "JsafeJCE");
        // X9.31 signing takes no random input, so the result must equal the stored bytes exactly.
        assertArrayEquals(RsaKat.testVectors[5], sign(ours, privateKey, RsaKat.testKey));
        assertTrue(verify(ours, publicKey, RsaKat.testKey, RsaKat.testVectors[5]));
        // Cloned so that RsaKat's shared array keeps its value.
        byte[] changed = RsaKat.testKey.clone();
        changed[0] ^= 1;
        assertFalse(verify(ours, publicKey, changed, RsaKat.testVectors[5]));
    }

    /** A key too short for the X9.31 block of a SHA-1 digest is refused as RsaEngine words it. */
    @Test
    void x931RefusesATooShortKey() throws Exception {
        SecureRandom random = new SecureRandom();
        // Two 128-bit primes give a modulus of 255 or 256 bits, which the engine must refuse for
        // an X9.31 block over a SHA-1 digest.
        BigInteger p = BigInteger.probablePrime(128, random);
        BigInteger q = BigInteger.probablePrime(128, random);
        // d is the inverse of 65537 modulo (p-1)(q-1), so the pair forms a working RSA key and
        // only its size can cause the refusal.
        BigInteger d = BigInteger.valueOf(65537).modInverse(p.subtract(BigInteger.ONE).multiply(q.subtract(BigInteger.ONE)));
        PrivateKey shortKey = KeyFactory.getInstance("RSA", "JsafeJCE").generatePrivate(
            new RSAPrivateKeySpec(p.multiply(q), d));
        Signature ours = Signature.getInstance("SHA1withX931RSA", "JsafeJCE");
        // The refusal comes at initSign, before any data is given, and its message text is
        // compared exactly.
        assertEquals("Key too small for RSA signatures.",
            assertThrows(InvalidKeyException.class, () -> ours.initSign(shortKey)).getMessage());
    }

    /** Signatures made here verify with the JDK's and back; a changed message fails. */
    @Test
    void signsAndVerifiesWithTheJdk() throws Exception {
        Signature ours = Signature.getInstance("SHA1withDSA", "JsafeJCE");
        Signature jdk = Signature.getInstance("SHA1withDSA", "SUN");
        byte[] changed = MESSAGE.clone();
        changed[0] ^= 1;
        // Two rounds on one instance check that signing again after sign() starts fresh; DSA's
        // random per-signature value makes the two signatures differ, yet both must verify.
        for (int i = 0; i < 2; i++) {
            byte[] mine = sign(ours, pair.getPrivate(), MESSAGE);
            assertTrue(verify(jdk, pair.getPublic(), MESSAGE, mine));
            assertFalse(verify(jdk, pair.getPublic(), changed, mine));
        }
        byte[] theirs = sign(jdk, pair.getPrivate(), MESSAGE);
        assertTrue(verify(ours, pair.getPublic(), MESSAGE, theirs));
        // Verifying the same signature twice checks that verify() leaves the instance ready for
        // the next verification.
        assertTrue(verify(ours, pair.getPublic(), MESSAGE, theirs));
        assertFalse(verify(ours, pair.getPublic(), changed, theirs));
        // The bare name "DSA" must also resolve in this provider.
        assertEquals("JsafeJCE", Signature.getInstance("DSA", "JsafeJCE").getProvider().getName());
    }

    /** SHA224withDSA (DSAKeyEngine): the digest cut to q's length, so the JDK's verifies ours and back. */
    @Test
    void sha224WithDsaInteroperatesWithTheJdk() throws Exception {
        Signature ours = Signature.getInstance("SHA224withDSA", "JsafeJCE");
        Signature jdk = Signature.getInstance("SHA224withDSA", "SUN");
        byte[] changed = MESSAGE.clone();
        changed[0] ^= 1;
        // SHA-224's 28-byte digest is cut to the leftmost 20 bytes to fit the 160-bit q; if either
        // side cut it differently, the cross checks would fail.
        byte[] mine = sign(ours, pair.getPrivate(), MESSAGE);
        assertTrue(verify(jdk, pair.getPublic(), MESSAGE, mine));
        assertFalse(verify(jdk, pair.getPublic(), changed, mine));
        assertTrue(verify(ours, pair.getPublic(), MESSAGE, sign(jdk, pair.getPrivate(), MESSAGE)));
    }

    /** Wrong uses the SPI checks: a key of another kind, parameters of another kind. */
    @Test
    void refusesWrongUses() throws Exception {
        KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
        rsa.initialize(1024);
        Signature signature = Signature.getInstance("SHA1withDSA", "JsafeJCE");
        PrivateKey rsaKey = rsa.generateKeyPair().getPrivate();
        // An RSA key given to the DSA signer is refused at init.
        assertThrows(InvalidKeyException.class, () -> signature.initSign(rsaKey));
        // This is the JDK's PSS spec, not the library's class of that name used in the PSS test;
        // the DSA signer takes no such parameters.
        assertThrows(InvalidAlgorithmParameterException.class,
            () -> signature.setParameter(PSSParameterSpec.DEFAULT));
    }

    /**
     * 009's PSS SPI over SHA-256 (AesGcmKatTest; unregistered, as 011 serves the name) and the JDK's RSASSA-PSS
     * verify each other's signatures, with the digest's length as salt and with a salt length set; a changed
     * message fails.
     */
    @Test
    void pssSignatureInteroperatesWithTheJdk() throws Exception {
        // The anonymous Provider maps the signature name to the SPI class in an instance
        // initialiser, so getInstance can reach the class without a registered provider.
        Provider own = new Provider("PssTest", "1", "009's PSS SPI") {
            {
                put("Signature.SHA256withRSAandMGF1", AesGcmKatTest.class.getName());
            }
        };
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
        generator.initialize(1024);
        KeyPair rsaPair = generator.generateKeyPair();
        byte[] changed = MESSAGE.clone();
        changed[0] ^= 1;
        // 32 is SHA-256's digest length, the default salt length; 20 exercises a salt length that
        // is set explicitly.
        for (int saltLength : new int[] { 32, 20 }) {
            // New instances are made in each round, so a salt length set in one round cannot carry
            // into the next.
            Signature ours = Signature.getInstance("SHA256withRSAandMGF1", own);
            // The library's spec takes the salt length alone; without it the default applies, and
            // the first round checks that case.
            if (saltLength != 32)
                ours.setParameter(new com.rsa.jsafe.provider.PSSParameterSpec(saltLength));
            Signature jdk = Signature.getInstance("RSASSA-PSS", "SunRsaSign");
            // Trailer field 1 is the standard trailer; the JDK's RSASSA-PSS needs its full spec
            // set before init.
            jdk.setParameter(new PSSParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, saltLength, 1));
            byte[] mine = sign(ours, rsaPair.getPrivate(), MESSAGE);
            assertTrue(verify(jdk, rsaPair.getPublic(), MESSAGE, mine));
            assertFalse(verify(jdk, rsaPair.getPublic(), changed, mine));
            byte[] theirs = sign(jdk, rsaPair.getPrivate(), MESSAGE);
            assertTrue(verify(ours, rsaPair.getPublic(), MESSAGE, theirs));
            assertFalse(verify(ours, rsaPair.getPublic(), changed, theirs));
        }
    }
}
