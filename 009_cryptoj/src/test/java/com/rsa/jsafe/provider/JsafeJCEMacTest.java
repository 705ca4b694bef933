/*
 * Compares the library's HMACs with SunJCE's and its SSL 3.0 MACs with the same MAC rebuilt from
 * MessageDigest, and checks the exact messages thrown for wrong keys and parameters. One Mac
 * object serves several doFinal calls in each test, which relies on doFinal returning the Mac to
 * its keyed state. Split updates and ByteBuffer input must give the same value as one array.
 */
package com.rsa.jsafe.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Security;
import java.util.Arrays;
import java.util.HexFormat;

import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The MACs of the library through the JCA. */
class JsafeJCEMacTest {

    /**
     * Registers the provider once before any test; adding a provider whose name is already
     * installed leaves the first one in place.
     */
    @BeforeAll
    static void addProvider() {
        Security.addProvider(new JsafeJCE());
    }

    /** Each HMAC equals the JDK's, on the RFC 4231 test case 2 (key "Jefe") and a long key and message. */
    @Test
    void everyHmacMatchesTheJdk() throws Exception {
        // The loop runs 1000 times but wraps the key index modulo 200, so each key byte is written
        // five times and keeps the last: key[k] = (byte)(800 + k), e.g. key[0] = 32 and key[199] =
        // (byte)999 = 231; at 200 bytes the key is longer than any listed hash's 64- or 128-byte
        // block, so HMAC must hash it first.
        byte[] longKey = new byte[200];
        byte[] longMessage = new byte[1000];
        for (int i = 0; i < longMessage.length; i++) {
            longMessage[i] = (byte) (i * 7 + 1);
            longKey[i % longKey.length] = (byte) i;
        }
        byte[][][] cases = {
            { "Jefe".getBytes(StandardCharsets.US_ASCII), "what do ya want for nothing?".getBytes(StandardCharsets.US_ASCII) },
            { longKey, longMessage } };
        // The two Mac objects per algorithm are reused across both cases, so each init must
        // replace the previous key fully.
        for (String alg : new String[] { "HmacMD5", "HmacSHA1", "HmacSHA224", "HmacSHA256", "HmacSHA384", "HmacSHA512" }) {
            Mac ours = Mac.getInstance(alg, "JsafeJCE");
            Mac jdk = Mac.getInstance(alg, "SunJCE");
            for (byte[][] c : cases) {
                ours.init(new SecretKeySpec(c[0], alg));
                jdk.init(new SecretKeySpec(c[0], alg));
                byte[] expected = jdk.doFinal(c[1]);
                assertArrayEquals(expected, ours.doFinal(c[1]), alg);
                // The Mac stays keyed after doFinal; a message in two parts gives the same value.
                ours.update(c[1], 0, 3);
                ours.update(c[1], 3, c[1].length - 3);
                assertArrayEquals(expected, ours.doFinal(), alg + " again");
            }
        }
        // RFC 4231, test case 2, HMAC-SHA-256.
        Mac sha256 = Mac.getInstance("HmacSHA256", "JsafeJCE");
        sha256.init(new SecretKeySpec("Jefe".getBytes(StandardCharsets.US_ASCII), "HmacSHA256"));
        assertEquals("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843",
                HexFormat.of().formatHex(sha256.doFinal("what do ya want for nothing?".getBytes(StandardCharsets.US_ASCII))));
    }

    /** SSL 3.0: hash(key | pad2 | hash(key | pad1 | data)), pads of 0x36 and 0x5c, 48 bytes for MD5, 40 for SHA-1. */
    @Test
    void sslMacIsItsDefinition() throws Exception {
        byte[] key = "a MAC write secret of 20".getBytes(StandardCharsets.US_ASCII);
        byte[] data = "seq_num | type | length | fragment".getBytes(StandardCharsets.US_ASCII);
        // Each row is the Mac name, the digest that defines it and its pad length, parsed at 204.
        for (String[] alg : new String[][] { { "SslMacMD5", "MD5", "48" }, { "SslMacSHA1", "SHA-1", "40" } }) {
            Mac mac = Mac.getInstance(alg[0], "JsafeJCE");
            mac.init(new SecretKeySpec(key, "RAW"));
            int padLength = Integer.parseInt(alg[2]);
            MessageDigest md = MessageDigest.getInstance(alg[1], "SUN");
            md.update(key);
            md.update(filled(0x36, padLength));
            // digest(data) hashes key, pad1 and data and resets the MessageDigest, so the outer
            // hash below starts fresh on the same object.
            byte[] inner = md.digest(data);
            md.update(key);
            md.update(filled(0x5c, padLength));
            byte[] expected = md.digest(inner);
            assertArrayEquals(expected, mac.doFinal(data), alg[0]);
            // The Mac stays keyed: a second message in two parts gives its own definition's value.
            mac.update(data, 0, 5);
            mac.update(data, 5, data.length - 5);
            assertArrayEquals(expected, mac.doFinal(), alg[0] + " again");
            // From a buffer, only the bytes between its position and its limit count.
            byte[] framed = new byte[data.length + 4];
            System.arraycopy(data, 0, framed, 2, data.length);
            mac.update(ByteBuffer.wrap(framed, 2, data.length));
            assertArrayEquals(expected, mac.doFinal(), alg[0] + " from a buffer");
        }
    }

    /**
     * Checks exact exception messages, so rewording them in the library breaks this test; the
     * 513-byte key below is 4104 bits, one byte over the 4096-bit limit.
     */
    @Test
    void macsRefuseTheKeysTheirCodeRefuses() throws Exception {
        KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA");
        rsa.initialize(1024);
        java.security.PrivateKey notSecret = rsa.generateKeyPair().getPrivate();
        Mac hmac = Mac.getInstance("HmacSHA256", "JsafeJCE");
        assertEquals("Invalid key", assertThrows(InvalidKeyException.class, () -> hmac.init(notSecret)).getMessage());
        // HMAC keys hold at most 4096 bits (HmacSecretKey).
        assertEquals("Invalid key data.", assertThrows(InvalidKeyException.class,
                () -> hmac.init(new SecretKeySpec(new byte[513], "HmacSHA256"))).getMessage());
        Mac ssl = Mac.getInstance("SslMacSHA1", "JsafeJCE");
        assertEquals("Secret key expected.", assertThrows(InvalidKeyException.class, () -> ssl.init(notSecret)).getMessage());
        // The key here is a valid 20-byte secret, so only the parameter spec can cause this
        // exception.
        assertEquals("SslMac does not use parameters.", assertThrows(InvalidAlgorithmParameterException.class,
                () -> ssl.init(new SecretKeySpec(new byte[20], "RAW"), new IvParameterSpec(new byte[8]))).getMessage());
    }

    /**
     * Returns a new array of length bytes, each the low byte of value; used for the 0x36 and 0x5c
     * pads.
     */
    private static byte[] filled(int value, int length) {
        byte[] b = new byte[length];
        Arrays.fill(b, (byte) value);
        return b;
    }
}
