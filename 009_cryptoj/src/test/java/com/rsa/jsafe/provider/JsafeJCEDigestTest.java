/*
 * Runs each digest the JsafeJCE provider offers against SUN or BouncyCastle on empty and long
 * input. It also checks that a FIPS 140 provider instance serves SHA-256 but refuses MD5 and MD2
 * with a SecurityException.
 */
package com.rsa.jsafe.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.security.MessageDigest;
import java.security.Security;
import java.util.Arrays;

import com.rsa.cryptoj.provider.FipsContext;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.jupiter.api.Test;

/** Each digest the library names, through the JCA, equals the JDK's or BouncyCastle's. */
class JsafeJCEDigestTest {

    @Test
    void everyDigestMatchesTheReferenceOnEmptyAndLongInput() throws Exception {
        // The first test registers the provider here because it looks the provider up by name. The
        // FIPS test passes its provider object directly, so that instance needs no registration.
        Security.addProvider(new JsafeJCE());
        // 100003 bytes is not a multiple of 64 or 128, so every algorithm ends on a partial block.
        byte[] longInput = new byte[100_003];
        for (int i = 0; i < longInput.length; i++) {
            longInput[i] = (byte) (i * 31 + 7);
        }
        for (String alg : new String[] { "SHA-1", "SHA-224", "SHA-256", "SHA-384", "SHA-512", "MD5", "MD2", "RIPEMD160" }) {
            MessageDigest ours = MessageDigest.getInstance(alg, "JsafeJCE");
            assertEquals("JsafeJCE", ours.getProvider().getName());
            // MD2 and RIPEMD160 are checked against BouncyCastle, and the rest against SUN.
            MessageDigest reference = MessageDigest.getInstance(alg,
                    alg.equals("MD2") || alg.equals("RIPEMD160") ? new BouncyCastleProvider() : Security.getProvider("SUN"));
            // digest() resets the object, so the updates below start fresh.
            assertArrayEquals(reference.digest(new byte[0]), ours.digest(new byte[0]), alg + " of nothing");
            // The long input goes in two uneven parts, so blocks are split across update calls.
            ours.update(longInput, 0, 1001);
            // The first call of 1001 bytes leaves 41 bytes buffered for 64-byte blocks (15*64 +
            // 41), or 105 bytes for 128-byte blocks.
            ours.update(Arrays.copyOfRange(longInput, 1001, longInput.length));
            // The reference digests the whole array in one call, so equal output shows that the
            // split did not matter.
            assertArrayEquals(reference.digest(longInput), ours.digest(), alg + " of " + longInput.length + " bytes");
        }
    }

    /** The FIPS algorithm policy: a provider in FIPS 140 mode serves SHA-256 and refuses MD5 and MD2. */
    @Test
    void aFips140ContextRefusesTheDigestsItDoesNotApprove() throws Exception {
        // The context is fixed at construction, and the provider name then carries it, as the next
        // line checks.
        JsafeJCE fips = new JsafeJCE(FipsContext.FIPS140_USER);
        assertEquals("JsafeJCE_FIPS140/USER", fips.getName());
        assertArrayEquals(MessageDigest.getInstance("SHA-256", "SUN").digest(new byte[3]),
                MessageDigest.getInstance("SHA-256", fips).digest(new byte[3]));
        // The refusal comes at getInstance as a SecurityException, and its message is matched
        // exactly.
        assertEquals("MD5 is not allowed in FIPS140 mode.",
                assertThrows(SecurityException.class, () -> MessageDigest.getInstance("MD5", fips)).getMessage());
        assertEquals("MD2 is not allowed in FIPS140 mode.",
                assertThrows(SecurityException.class, () -> MessageDigest.getInstance("MD2", fips)).getMessage());
    }
}
