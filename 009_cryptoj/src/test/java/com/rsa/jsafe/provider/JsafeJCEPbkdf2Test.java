package com.rsa.jsafe.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.security.Security;
import java.security.spec.InvalidKeySpecException;
import java.util.HexFormat;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** PBKDF2 through the library's derivation (Pbkdf2KeyDerivation over its HMAC). */
class JsafeJCEPbkdf2Test {

    @BeforeAll
    static void addProvider() {
        Security.addProvider(new JsafeJCE());
    }

    private static byte[] derive(String alg, String provider, PBEKeySpec spec) throws Exception {
        return SecretKeyFactory.getInstance(alg, provider).generateSecret(spec).getEncoded();
    }

    /** RFC 6070's vector (c = 4096, dkLen = 20), as SunJCE's; and HMAC-SHA-384 over two blocks, as SunJCE's. */
    @Test
    void equalsRfc6070AndTheJdk() throws Exception {
        PBEKeySpec spec = new PBEKeySpec("password".toCharArray(), "salt".getBytes("US-ASCII"), 4096, 160);
        byte[] key = derive("PBKDF2WithHmacSHA1", "JsafeJCE", spec);
        assertEquals("4b007901b765489abead49d926f721d065a429c1", HexFormat.of().formatHex(key));
        assertArrayEquals(derive("PBKDF2WithHmacSHA1", "SunJCE", spec), key);

        PBEKeySpec longer = new PBEKeySpec("pass\u0000word".toCharArray(), "sa\u0000lt".getBytes("US-ASCII"), 7, 600);
        assertArrayEquals(derive("PBKDF2WithHmacSHA384", "SunJCE", longer), derive("PBKDF2WithHmacSHA384", "JsafeJCE", longer));
    }

    /** A key of 100 bits is SunJCE's 13 bytes with the 4 surplus high bits cleared. */
    @Test
    void aKeyLengthOfBitsClearsTheSurplusBits() throws Exception {
        byte[] key = derive("PBKDF2WithHmacSHA1", "JsafeJCE", new PBEKeySpec("password".toCharArray(), "saltsalt".getBytes("US-ASCII"), 10, 100));
        byte[] jdk = derive("PBKDF2WithHmacSHA1", "SunJCE", new PBEKeySpec("password".toCharArray(), "saltsalt".getBytes("US-ASCII"), 10, 104));
        jdk[0] &= 0x0f;
        assertArrayEquals(jdk, key);
    }

    /** The spec checks the factory makes. */
    @Test
    void refusals() {
        assertEquals("Password not specified.", assertThrows(InvalidKeySpecException.class,
            () -> derive("PBKDF2", "JsafeJCE", new PBEKeySpec(null, new byte[8], 1, 160))).getMessage());
        assertEquals("The specified key spec is invalid.", assertThrows(InvalidKeySpecException.class,
            () -> SecretKeyFactory.getInstance("PBKDF2", "JsafeJCE").generateSecret(new javax.crypto.spec.DESKeySpec(new byte[8]))).getMessage());
    }
}
