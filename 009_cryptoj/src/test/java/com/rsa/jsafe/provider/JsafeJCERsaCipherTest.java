/*
 * Tests the library's RSA cipher through the JCA against SunJCE's, with one 1024-bit pair made by
 * the library's own generator and shared by all tests. Ciphertext crosses between the providers in
 * both directions, so each side's padding must decode on the other. The second test expects the
 * exceptions for bad padding, an oversized input, OAEP parameters and a key of the wrong kind.
 * Data and streaming come from helpers of JsafeJCECipherTest.
 */
package com.rsa.jsafe.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Security;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.OAEPParameterSpec;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** 009's RSA cipher through the JCA, against SunJCE's. */
class JsafeJCERsaCipherTest {

    /**
     * Set once by keys before any test runs; its 1024-bit modulus is 128 bytes, which fixes the
     * input limits used below.
     */
    private static KeyPair pair;

    /**
     * The provider must be added before the generator is looked up by its name.
     */
    @BeforeAll
    static void keys() throws Exception {
        Security.addProvider(new JsafeJCE());
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA", "JsafeJCE");
        g.initialize(1024);
        pair = g.generateKeyPair();
    }

    /**
     * Each call gets a fresh Cipher, initialised without parameters, and finishes in one doFinal.
     */
    private static byte[] run(String transformation, String provider, int mode, java.security.Key key, byte[] in)
            throws Exception {
        Cipher c = Cipher.getInstance(transformation, provider);
        c.init(mode, key);
        return c.doFinal(in);
    }

    /**
     * PKCS #1 v1.5 and OAEP over SHA-1 and SHA-256 (MGF1 over SHA-1, as SunJCE's): each side decrypts the other's
     * ciphertext, ours through CipherOutputStream too; one Cipher decrypts twice.
     */
    @Test
    void roundTripsAndMatchesTheJdk() throws Exception {
        // With a 128-byte modulus the input may hold at most 117 bytes for PKCS #1 v1.5, 128 -
        // 2×20 - 2 = 86 for OAEP over SHA-1 and 128 - 2×32 - 2 = 62 over SHA-256.
        byte[] data = JsafeJCECipherTest.bytes(50, 5);
        for (String t : new String[] { "RSA/ECB/PKCS1Padding", "RSA/ECB/OAEPWithSHA-1AndMGF1Padding",
                "RSA/ECB/OAEPWithSHA-256AndMGF1Padding" }) {
            byte[] ours = run(t, "JsafeJCE", Cipher.ENCRYPT_MODE, pair.getPublic(), data);
            assertArrayEquals(data, run(t, "SunJCE", Cipher.DECRYPT_MODE, pair.getPrivate(), ours), t);
            Cipher e = Cipher.getInstance(t, "JsafeJCE");
            e.init(Cipher.ENCRYPT_MODE, pair.getPublic());
            byte[] streamed = JsafeJCECipherTest.throughStream(e, data);
            assertArrayEquals(data, run(t, "SunJCE", Cipher.DECRYPT_MODE, pair.getPrivate(), streamed), t);
            byte[] theirs = run(t, "SunJCE", Cipher.ENCRYPT_MODE, pair.getPublic(), data);
            // One Cipher decrypts twice: doFinal returns it to its initialised state, so the
            // second call needs no new init.
            Cipher c = Cipher.getInstance(t, "JsafeJCE");
            c.init(Cipher.DECRYPT_MODE, pair.getPrivate());
            assertArrayEquals(data, c.doFinal(theirs), t);
            assertArrayEquals(data, c.doFinal(ours), t);
        }
    }

    /**
     * Wrong padding on decrypt (PKCS #1 v1.5, OAEP), a too-long input and a key of the wrong kind are refused; OAEP takes
     * no parameters.
     */
    @Test
    void refusesWhatTheCodeChecks() throws Exception {
        String t = "RSA/ECB/PKCS1Padding";
        // Raw RSA over 128 zero bytes gives a ciphertext that decrypts to all zeros, which is no
        // valid block for either padding.
        byte[] noPad = run("RSA/ECB/NoPadding", "SunJCE", Cipher.ENCRYPT_MODE, pair.getPublic(), new byte[128]);
        assertThrows(BadPaddingException.class, () -> run(t, "JsafeJCE", Cipher.DECRYPT_MODE, pair.getPrivate(), noPad));
        String oaep = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";
        assertThrows(BadPaddingException.class, () -> run(oaep, "JsafeJCE", Cipher.DECRYPT_MODE, pair.getPrivate(), noPad));
        // The OAEP transformation refuses even the default OAEP spec.
        assertThrows(InvalidAlgorithmParameterException.class, () -> Cipher.getInstance(oaep, "JsafeJCE")
            .init(Cipher.ENCRYPT_MODE, pair.getPublic(), OAEPParameterSpec.DEFAULT));
        // 118 bytes is one over the 117-byte PKCS #1 v1.5 limit for this modulus.
        assertThrows(IllegalBlockSizeException.class,
            () -> run(t, "JsafeJCE", Cipher.ENCRYPT_MODE, pair.getPublic(), new byte[118]));
        Cipher c = Cipher.getInstance(t, "JsafeJCE");
        // This cipher decrypts only with the private key and encrypts only with the public key.
        assertThrows(InvalidKeyException.class, () -> c.init(Cipher.DECRYPT_MODE, pair.getPublic()));
        assertThrows(InvalidKeyException.class, () -> c.init(Cipher.ENCRYPT_MODE, pair.getPrivate()));
    }
}
