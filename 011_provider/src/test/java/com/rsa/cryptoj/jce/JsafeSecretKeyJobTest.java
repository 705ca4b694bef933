/*
 * Drives JSAFE_SecretKey for AES on the Java device through getInstance, generateInit and
 * generate, and checks that the key bytes are the ones the caller's SecureRandom yields. It also
 * checks that generateInit refuses a size the name does not allow and a null random, and that
 * getInstance refuses other names and devices. A seeded SHA1PRNG makes the byte stream repeatable,
 * so the test can predict the key.
 */
package com.rsa.cryptoj.jce;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.rsa.jsafe.JSAFE_InvalidParameterException;
import com.rsa.jsafe.JSAFE_InvalidUseException;
import com.rsa.jsafe.JSAFE_SecretKey;
import com.rsa.jsafe.JSAFE_UnimplementedException;

import java.security.SecureRandom;

import org.junit.jupiter.api.Test;

/**
 * 011's AesSecretKey through JSAFE_SecretKey.getInstance: the key is the caller's random bytes, of the
 * length the name fixes or the caller asks; the lengths, names and devices it refuses.
 */
class JsafeSecretKeyJobTest {

    /**
     * Seeding a SHA1PRNG before its first output makes its stream depend only on the seed. Each
     * call therefore returns a generator that yields the same bytes, and each use needs a fresh
     * one because reading advances it.
     */
    private static SecureRandom seeded() throws Exception {
        SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
        random.setSeed(new byte[] {1, 2, 3});
        return random;
    }

    @Test
    void generatesAesKeysFromTheCallersRandom() throws Exception {
        // 192 bits is 24 bytes, so the expected key is the first 24 bytes of the seeded stream.
        byte[] expected = new byte[24];
        seeded().nextBytes(expected);
        JSAFE_SecretKey key = JSAFE_SecretKey.getInstance("AES", "Java");
        key.generateInit(192, seeded());
        key.generate();
        assertArrayEquals(expected, key.getSecretKeyData());

        JSAFE_SecretKey aes256 = JSAFE_SecretKey.getInstance("aes256", "Java");
        // A length of 0 leaves the size to the name, so aes256 gives 32 bytes.
        aes256.generateInit(0, seeded());
        aes256.generate();
        assertEquals(32, aes256.getSecretKeyData().length);
    }

    @Test
    void refusesOtherLengthsNamesDevicesAndAMissingRandom() throws Exception {
        // A name with a fixed size refuses a different size, and 160 bits is not an AES key size.
        assertThrows(JSAFE_InvalidParameterException.class,
                () -> JSAFE_SecretKey.getInstance("AES128", "Java").generateInit(192, seeded()));
        assertThrows(JSAFE_InvalidParameterException.class,
                () -> JSAFE_SecretKey.getInstance("AES", "Java").generateInit(160, seeded()));
        JSAFE_InvalidUseException e = assertThrows(JSAFE_InvalidUseException.class,
                () -> JSAFE_SecretKey.getInstance("AES", "Java").generateInit(128, null));
        assertEquals("Need a random object.", e.getMessage());
        assertThrows(JSAFE_UnimplementedException.class, () -> JSAFE_SecretKey.getInstance("DES", "Java"));
        assertThrows(JSAFE_UnimplementedException.class, () -> JSAFE_SecretKey.getInstance("AES", "Native"));
    }
}
