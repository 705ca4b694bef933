/*
 * Builds DESX-CBC by hand from SunJCE's DES in ECB mode and compares the provider's padded CBC
 * output with it for a fixed key and IV. It then checks one ECB block against a fixed value and
 * round trips a message under a generated key.
 */
package com.rsa.cryptoj.jce;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.util.Arrays;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;

/**
 * 011's DESX cipher, its module running 009's DesXEngine, equals DESX made from the
 * JDK's DES (C = K2 xor DES_K(P xor K1), key K | K1 | K2, chained in CBC) and round trips with a key of
 * JsafeJCE's DESX key generator.
 */
class DesxCipherJobTest {

    private static final String P = JsafeJceTests.PROVIDER;

    /** DESX-CBC of whole blocks from the JDK's DES-ECB. */
    private static byte[] desxCbc(byte[] key, byte[] iv, byte[] plain) throws Exception {
        // Only the first 8 key bytes feed DES; bytes 8 to 15 whiten the input and bytes 16 to 23
        // whiten the output, and plain must be whole 8-byte blocks.
        Cipher des = Cipher.getInstance("DES/ECB/NoPadding", "SunJCE");
        des.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key, 8), "DES"));
        byte[] out = new byte[plain.length];
        // chain starts as the IV and then holds each ciphertext block for the next block's XOR.
        byte[] chain = iv.clone();
        for (int off = 0; off < plain.length; off += 8) {
            byte[] block = new byte[8];
            for (int i = 0; i < 8; i++) {
                block[i] = (byte) (plain[off + i] ^ chain[i] ^ key[8 + i]);
            }
            chain = des.doFinal(block);
            for (int i = 0; i < 8; i++) {
                chain[i] ^= key[16 + i];
            }
            System.arraycopy(chain, 0, out, off, 8);
        }
        return out;
    }

    @Test
    void equalsWhitenedDesAndRoundTrips() throws Exception {
        byte[] key = HexFormat.of().parseHex("0123456789abcdeffedcba9876543210899aabbccddeeff0");
        byte[] iv = HexFormat.of().parseHex("1234567890abcdef");
        byte[] message = "Now is the time for all ".getBytes();
        Cipher cipher = Cipher.getInstance("DESX/CBC/PKCS5Padding", P);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESX"), new IvParameterSpec(iv));
        // The 24-byte message is already block-aligned, so PKCS #5 adds a full block of eight
        // bytes of value 8, giving 32 bytes.
        byte[] padded = Arrays.copyOf(message, 32);
        Arrays.fill(padded, 24, 32, (byte) 8);
        assertArrayEquals(desxCbc(key, iv, padded), cipher.doFinal(message));
        Cipher ecb = Cipher.getInstance("DESX/ECB/NoPadding", P);
        ecb.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESX"));
        assertArrayEquals(HexFormat.of().parseHex("f61bcefdec053b3f"), ecb.doFinal(Arrays.copyOf(message, 8)));

        SecretKey generated = KeyGenerator.getInstance("DESX", P).generateKey();
        // No IV is given, so the cipher draws one, and getParameters carries it to the decrypting
        // cipher.
        cipher.init(Cipher.ENCRYPT_MODE, generated);
        byte[] encrypted = cipher.doFinal(message);
        Cipher decrypt = Cipher.getInstance("DESX/CBC/PKCS5Padding", P);
        decrypt.init(Cipher.DECRYPT_MODE, generated, cipher.getParameters());
        assertArrayEquals(message, decrypt.doFinal(encrypted));
    }
}
