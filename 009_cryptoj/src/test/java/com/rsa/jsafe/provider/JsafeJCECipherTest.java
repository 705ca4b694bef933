package com.rsa.jsafe.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.security.InvalidKeyException;
import java.security.Security;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** The library's ciphers through the JCA. */
class JsafeJCECipherTest {

    private static final byte[] KEY = bytes(16, 1);
    private static final byte[] IV = bytes(16, 100);
    private static final byte[] DATA = bytes(37, 7);

    @BeforeAll
    static void addProvider() {
        Security.addProvider(new JsafeJCE());
    }

    static byte[] bytes(int length, int first) {
        byte[] b = new byte[length];
        for (int i = 0; i < length; i++) {
            b[i] = (byte) (first + i * 3);
        }
        return b;
    }

    private static byte[] run(String transformation, String provider, int mode, byte[] key, byte[] iv, byte[] data)
            throws Exception {
        Cipher c = Cipher.getInstance(transformation, provider);
        SecretKeySpec k = new SecretKeySpec(key, transformation.split("/")[0]);
        if (iv == null) {
            c.init(mode, k);
        } else {
            c.init(mode, k, new IvParameterSpec(iv));
        }
        return c.doFinal(data);
    }

    /** What CipherOutputStream gives: update with the data, then doFinal() with no input (the SPI gets null). */
    static byte[] throughStream(Cipher c, byte[] data) throws Exception {
        java.io.ByteArrayOutputStream sink = new java.io.ByteArrayOutputStream();
        try (javax.crypto.CipherOutputStream out = new javax.crypto.CipherOutputStream(sink, c)) {
            out.write(data);
        }
        return sink.toByteArray();
    }

    /** AES in each mode and padding the library names equals SunJCE's, and decrypts back. */
    @Test
    void aesEqualsTheJdk() throws Exception {
        String[] transformations = { "AES/ECB/PKCS5Padding", "AES/CBC/PKCS5Padding", "AES/CBC/NoPadding",
            "AES/CFB/NoPadding", "AES/CFB8/NoPadding", "AES/CFB/PKCS5Padding", "AES/OFB/NoPadding", "AES/CTR/NoPadding" };
        for (String t : transformations) {
            byte[] iv = t.contains("ECB") ? null : IV;
            byte[] data = t.equals("AES/CBC/NoPadding") ? Arrays.copyOf(DATA, 32) : DATA;
            for (byte[] key : new byte[][] { KEY, bytes(24, 2), bytes(32, 3) }) {
                byte[] expected = run(t, "SunJCE", Cipher.ENCRYPT_MODE, key, iv, data);
                byte[] actual = run(t, "JsafeJCE", Cipher.ENCRYPT_MODE, key, iv, data);
                assertArrayEquals(expected, actual, t);
                assertArrayEquals(data, run(t, "JsafeJCE", Cipher.DECRYPT_MODE, key, iv, actual), t);
            }
        }
        // ISO 10126 padding is random but for its count byte: SunJCE reads ours back.
        byte[] sealed = run("AES/CBC/ISO10126Padding", "JsafeJCE", Cipher.ENCRYPT_MODE, KEY, IV, DATA);
        assertArrayEquals(DATA, run("AES/CBC/ISO10126Padding", "SunJCE", Cipher.DECRYPT_MODE, KEY, IV, sealed));
        Cipher cbc = Cipher.getInstance("AES/CBC/PKCS5Padding", "JsafeJCE");
        cbc.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        assertArrayEquals(run("AES/CBC/PKCS5Padding", "SunJCE", Cipher.ENCRYPT_MODE, KEY, IV, DATA), throughStream(cbc, DATA));
    }

    /**
     * GCM: the library's GCMParameterSpec counts the authenticated data at the head of the
     * input; the result equals SunJCE's with that data given as AAD (ending inside a block or on
     * its boundary), and decrypts back, twice on one Cipher.
     */
    @ParameterizedTest
    @ValueSource(ints = { 5, 16 })
    void aesGcmEqualsTheJdk(int aadLength) throws Exception {
        byte[] nonce = bytes(12, 9);
        byte[] aad = bytes(aadLength, 40);
        Cipher jdk = Cipher.getInstance("AES/GCM/NoPadding", "SunJCE");
        jdk.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new javax.crypto.spec.GCMParameterSpec(128, nonce));
        jdk.updateAAD(aad);
        byte[] expected = jdk.doFinal(DATA);

        byte[] input = new byte[aad.length + DATA.length];
        System.arraycopy(aad, 0, input, 0, aad.length);
        System.arraycopy(DATA, 0, input, aad.length, DATA.length);
        Cipher gcm = Cipher.getInstance("AES/GCM/NoPadding", "JsafeJCE");
        GCMParameterSpec spec = new GCMParameterSpec(16, aad.length, nonce);
        // the library's own key, from its AES factory
        gcm.init(Cipher.ENCRYPT_MODE, javax.crypto.SecretKeyFactory.getInstance("AES", "JsafeJCE")
            .generateSecret(new SecretKeySpec(KEY, "AES")), spec);
        assertArrayEquals(expected, gcm.doFinal(input));

        byte[] sealed = new byte[aad.length + expected.length];
        System.arraycopy(aad, 0, sealed, 0, aad.length);
        System.arraycopy(expected, 0, sealed, aad.length, expected.length);
        gcm.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), spec);
        assertArrayEquals(DATA, gcm.doFinal(sealed));
        assertArrayEquals(DATA, gcm.doFinal(sealed));

        // A tampered tag fails the check (the engine's "GCM Authentication failed.",
        // which the SPI reports as IllegalBlockSizeException).
        sealed[sealed.length - 1] ^= 1;
        gcm.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), spec);
        assertThrows(IllegalBlockSizeException.class, () -> gcm.doFinal(sealed));
        // So does a message cut before its tag, here of no plaintext, after the whole one.
        jdk.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new javax.crypto.spec.GCMParameterSpec(128, bytes(12, 10)));
        jdk.updateAAD(aad);
        byte[] tag = jdk.doFinal();
        byte[] whole = Arrays.copyOf(aad, aad.length + tag.length);
        System.arraycopy(tag, 0, whole, aad.length, tag.length);
        GCMParameterSpec noData = new GCMParameterSpec(16, aad.length, bytes(12, 10));
        gcm.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), noData);
        assertArrayEquals(new byte[0], gcm.doFinal(whole));
        assertThrows(IllegalBlockSizeException.class, () -> gcm.doFinal(aad));
    }

    /** The faults the code checks, with the exceptions it names. */
    @Test
    void aesRefusals() throws Exception {
        // A key of 160 bits: the AES key refuses it ("Invalid key data.").
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding", "JsafeJCE");
        assertThrows(InvalidKeyException.class,
            () -> aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(bytes(20, 1), "AES"), new IvParameterSpec(IV)));

        // Wrong padding on decryption: the last byte, 0, is no PKCS #5 count.
        byte[] block = new byte[16];
        byte[] sealed = run("AES/CBC/NoPadding", "JsafeJCE", Cipher.ENCRYPT_MODE, KEY, IV, block);
        assertThrows(BadPaddingException.class, () -> run("AES/CBC/PKCS5Padding", "JsafeJCE", Cipher.DECRYPT_MODE, KEY, IV, sealed));

        // No padding: a partial block on encryption ("The input requires padding"), a ciphertext
        // that is not whole blocks on decryption.
        assertThrows(BadPaddingException.class, () -> run("AES/ECB/NoPadding", "JsafeJCE", Cipher.ENCRYPT_MODE, KEY, null, DATA));
        assertThrows(IllegalBlockSizeException.class, () -> run("AES/ECB/PKCS5Padding", "JsafeJCE", Cipher.DECRYPT_MODE, KEY, null, DATA));

        // A CFB feedback wider than the block, a stream cipher with a mode, RC5 words of 16 bits.
        assertThrows(java.security.NoSuchAlgorithmException.class, () -> Cipher.getInstance("AES/CFB256/NoPadding", "JsafeJCE"));
        assertThrows(java.security.NoSuchAlgorithmException.class, () -> Cipher.getInstance("RC4/ECB/NoPadding", "JsafeJCE"));
        Cipher rc5 = Cipher.getInstance("RC5", "JsafeJCE");
        assertThrows(java.security.InvalidAlgorithmParameterException.class, () -> rc5.init(Cipher.ENCRYPT_MODE,
            new SecretKeySpec(KEY, "RC5"), new javax.crypto.spec.RC5ParameterSpec(16, 12, 16, bytes(4, 1))));
    }

    /** The library's RC4 equals BouncyCastle's engine, in pieces too, and decrypts back. */
    @Test
    void rc4EqualsBouncyCastle() throws Exception {
        byte[] key = bytes(13, 5);
        org.bouncycastle.crypto.engines.RC4Engine bc = new org.bouncycastle.crypto.engines.RC4Engine();
        bc.init(true, new org.bouncycastle.crypto.params.KeyParameter(key));
        byte[] expected = new byte[DATA.length];
        bc.processBytes(DATA, 0, DATA.length, expected, 0);

        Cipher rc4 = Cipher.getInstance("RC4", "JsafeJCE");
        rc4.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "RC4"));
        byte[] first = rc4.update(DATA, 0, 10);
        byte[] rest = rc4.doFinal(DATA, 10, DATA.length - 10);
        byte[] actual = new byte[DATA.length];
        System.arraycopy(first, 0, actual, 0, 10);
        System.arraycopy(rest, 0, actual, 10, rest.length);
        assertArrayEquals(expected, actual);
        rc4.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "RC4"));
        assertArrayEquals(DATA, rc4.doFinal(expected));
    }

    /**
     * PBEWithMD5AndDES (PKCS #5 v1.5: key and IV from the iterated MD5 of password and salt)
     * equals SunJCE's for a key from either provider's factory, and decrypts back.
     */
    @Test
    void pbeWithMd5AndDesEqualsTheJdk() throws Exception {
        javax.crypto.spec.PBEKeySpec password = new javax.crypto.spec.PBEKeySpec("pass word".toCharArray());
        javax.crypto.spec.PBEParameterSpec params = new javax.crypto.spec.PBEParameterSpec(bytes(8, 77), 1000);
        Cipher jdk = Cipher.getInstance("PBEWithMD5AndDES", "SunJCE");
        jdk.init(Cipher.ENCRYPT_MODE, javax.crypto.SecretKeyFactory.getInstance("PBEWithMD5AndDES", "SunJCE")
            .generateSecret(password), params);
        byte[] expected = jdk.doFinal(DATA);

        javax.crypto.SecretKey key = javax.crypto.SecretKeyFactory.getInstance("PBEWithMD5AndDES", "JsafeJCE")
            .generateSecret(password);
        Cipher pbe = Cipher.getInstance("PBEWithMD5AndDES", "JsafeJCE");
        pbe.init(Cipher.ENCRYPT_MODE, key, params);
        assertArrayEquals(expected, pbe.doFinal(DATA));
        assertArrayEquals(bytes(8, 77), pbe.getParameters()
            .getParameterSpec(javax.crypto.spec.PBEParameterSpec.class).getSalt());
        pbe.init(Cipher.DECRYPT_MODE, key, params);
        assertArrayEquals(DATA, pbe.doFinal(expected));

        // Without parameters there is no salt to derive from ("Default parameters not supported").
        assertThrows(InvalidKeyException.class, () -> pbe.init(Cipher.ENCRYPT_MODE, key));
    }

    /**
     * PBEWithSHA1AndRC2 (PKCS #5 v1.5 over the library's RC2 rounds, 64-bit key and
     * effective key size) equals BouncyCastle's, and decrypts back.
     */
    @Test
    void pbeWithSha1AndRc2EqualsBouncyCastle() throws Exception {
        javax.crypto.spec.PBEKeySpec password = new javax.crypto.spec.PBEKeySpec("rc2 pass".toCharArray());
        javax.crypto.spec.PBEParameterSpec params = new javax.crypto.spec.PBEParameterSpec(bytes(8, 11), 5);
        java.security.Provider bc = new org.bouncycastle.jce.provider.BouncyCastleProvider();
        Cipher theirs = Cipher.getInstance("PBEWITHSHA1ANDRC2", bc);
        theirs.init(Cipher.ENCRYPT_MODE, javax.crypto.SecretKeyFactory.getInstance("PBEWITHSHA1ANDRC2", bc)
            .generateSecret(password), params);
        byte[] expected = theirs.doFinal(DATA);

        javax.crypto.SecretKey key = javax.crypto.SecretKeyFactory.getInstance("PBEWithSHA1AndRC2", "JsafeJCE")
            .generateSecret(password);
        Cipher ours = Cipher.getInstance("PBEWithSHA1AndRC2", "JsafeJCE");
        ours.init(Cipher.ENCRYPT_MODE, key, params);
        assertArrayEquals(expected, ours.doFinal(DATA));
        ours.init(Cipher.DECRYPT_MODE, key, params);
        assertArrayEquals(DATA, ours.doFinal(expected));
    }

    /**
     * RC5 with 64-bit words (the library's rounds) and with 32-bit words (BouncyCastle's rounds
     * behind the library's modes) equals BouncyCastle's, for a key that ends in a partial word, and
     * decrypts back.
     */
    @Test
    void rc5EqualsBouncyCastle() throws Exception {
        java.security.Provider bc = new org.bouncycastle.jce.provider.BouncyCastleProvider();
        SecretKeySpec key = new SecretKeySpec(bytes(13, 21), "RC5");
        Object[][] cases = { { "RC5-64/CBC/PKCS5Padding", new javax.crypto.spec.RC5ParameterSpec(16, 16, 64, IV) },
            { "RC5/CBC/PKCS5Padding", new javax.crypto.spec.RC5ParameterSpec(16, 12, 32, bytes(8, 19)) } };
        for (Object[] c : cases) {
            javax.crypto.spec.RC5ParameterSpec spec = (javax.crypto.spec.RC5ParameterSpec) c[1];
            Cipher theirs = Cipher.getInstance((String) c[0], bc);
            theirs.init(Cipher.ENCRYPT_MODE, key, spec);
            byte[] expected = theirs.doFinal(DATA);
            Cipher ours = Cipher.getInstance("RC5/CBC/PKCS5Padding", "JsafeJCE");
            ours.init(Cipher.ENCRYPT_MODE, key, spec);
            assertArrayEquals(expected, ours.doFinal(DATA), (String) c[0]);
            ours.init(Cipher.DECRYPT_MODE, key, spec);
            assertArrayEquals(DATA, ours.doFinal(expected), (String) c[0]);
        }
    }

    /**
     * CCM: the library's CCMParameterSpec counts the authenticated data at the head of the
     * input and names the payload length; the result equals BouncyCastle's with that data as AAD,
     * through CipherOutputStream too, decrypts back (also with the tag alone in the final call),
     * and a tampered tag fails ("CCM MAC validation failed.").
     */
    @Test
    void aesCcmEqualsBouncyCastle() throws Exception {
        byte[] nonce = bytes(13, 31);
        byte[] aad = bytes(7, 50);
        Cipher bc = Cipher.getInstance("AES/CCM/NoPadding", new org.bouncycastle.jce.provider.BouncyCastleProvider());
        bc.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new javax.crypto.spec.GCMParameterSpec(64, nonce));
        bc.updateAAD(aad);
        byte[] expected = bc.doFinal(DATA);

        byte[] input = new byte[aad.length + DATA.length];
        System.arraycopy(aad, 0, input, 0, aad.length);
        System.arraycopy(DATA, 0, input, aad.length, DATA.length);
        CCMParameterSpec spec = new CCMParameterSpec(8, aad.length, DATA.length, nonce);
        Cipher ccm = Cipher.getInstance("AES/CCM/NoPadding", "JsafeJCE");
        ccm.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), spec);
        assertArrayEquals(expected, ccm.doFinal(input));
        assertArrayEquals(expected, throughStream(ccm, input));

        byte[] sealed = new byte[aad.length + expected.length];
        System.arraycopy(aad, 0, sealed, 0, aad.length);
        System.arraycopy(expected, 0, sealed, aad.length, expected.length);
        ccm.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), spec);
        assertArrayEquals(DATA, ccm.doFinal(sealed));
        // the tag alone in the final call
        ccm.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), spec);
        byte[] first = ccm.update(sealed, 0, aad.length + DATA.length);
        byte[] rest = ccm.doFinal(sealed, aad.length + DATA.length, expected.length - DATA.length);
        byte[] plain = new byte[(first == null ? 0 : first.length) + rest.length];
        if (first != null)
            System.arraycopy(first, 0, plain, 0, first.length);
        System.arraycopy(rest, 0, plain, plain.length - rest.length, rest.length);
        assertArrayEquals(DATA, plain);
        sealed[sealed.length - 1] ^= 1;
        ccm.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), spec);
        assertThrows(IllegalBlockSizeException.class, () -> ccm.doFinal(sealed));
    }
}
