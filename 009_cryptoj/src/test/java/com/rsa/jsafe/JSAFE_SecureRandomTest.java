/*
 * Gets the library's SHA-1 generator through its factory and checks that it gives varying,
 * non-zero bytes and seeds. Unknown algorithm or device names raise the JDK's
 * NoSuchAlgorithmException.
 */
package com.rsa.jsafe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class JSAFE_SecureRandomTest {

    @Test
    void sha1RandomGivesBytesAndSeeds() throws Exception {
        SecureRandom random = JSAFE_SecureRandom.getInstance("SHA1Random", "Java");
        assertTrue(random instanceof JSAFE_SecureRandom);
        byte[] a = new byte[32];
        byte[] b = new byte[32];
        random.nextBytes(a);
        random.nextBytes(b);
        // Two draws must differ and must not be all zero; an equal pair would mean the state never
        // advances.
        assertFalse(Arrays.equals(a, b));
        assertFalse(Arrays.equals(a, new byte[32]));
        assertEquals(16, random.generateSeed(16).length);

        assertThrows(NoSuchAlgorithmException.class, () -> JSAFE_SecureRandom.getInstance("MD5Random", "Java"));
        // "Native" alone is refused even for a known algorithm.
        assertThrows(NoSuchAlgorithmException.class, () -> JSAFE_SecureRandom.getInstance("SHA1Random", "Native"));
    }
}
