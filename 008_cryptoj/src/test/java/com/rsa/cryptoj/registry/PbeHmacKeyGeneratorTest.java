/*
 * Checks that the Mac named PBEHmacSHA1 keys HMAC-SHA1 with PBKDF2-HMAC-SHA1 of the password, salt
 * and iteration count, giving the same bytes as SunJCE. It also checks that the Mac stays keyed
 * across doFinal calls and refuses non-PBE parameters.
 */
package com.rsa.cryptoj.registry;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.security.InvalidAlgorithmParameterException;
import java.security.Provider;

import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;

/** 008's PBE-HMAC Mac SPI (DefaultECKeyFactory, SHA-1), through a provider of its own. */
class PbeHmacKeyGeneratorTest {

    /**
     * The anonymous provider maps one Mac name to the SPI class, so getInstance reaches it without
     * installing anything globally.
     */
    private static final Provider PROVIDER = new Provider("PbeHmac008", "1", "test") {
        {
            put("Mac.PBEHmacSHA1", DefaultECKeyFactory.class.getName());
        }
    };

    @Test
    void isHmacSha1KeyedByPbkdf2OfThePasswordAsSunJceComputesThem() throws Exception {
        byte[] salt = "saltsalt".getBytes("US-ASCII"), message = "message".getBytes("US-ASCII");
        Mac mac = Mac.getInstance("PBEHmacSHA1", PROVIDER);
        mac.init(new SecretKeySpec("password".getBytes("US-ASCII"), "PBE"), new PBEParameterSpec(salt, 1000));

        // 160 bits is SHA-1's 20-byte output, the key length the reference HMAC gets.
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1", "SunJCE")
                .generateSecret(new PBEKeySpec("password".toCharArray(), salt, 1000, 160)).getEncoded();
        Mac sun = Mac.getInstance("HmacSHA1", "SunJCE");
        sun.init(new SecretKeySpec(key, "HmacSHA1"));
        byte[] expected = sun.doFinal(message);
        assertArrayEquals(expected, mac.doFinal(message));
        // A second doFinal must match, so finishing returns the Mac to its keyed start.
        assertArrayEquals(expected, mac.doFinal(message));

        assertThrows(InvalidAlgorithmParameterException.class,
                () -> mac.init(new SecretKeySpec(key, "PBE"), new IvParameterSpec(salt)));
    }
}
