package com.rsa.jsafe.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Security;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Issue 12, jobs 1 and 3: the MACs of the library through the JCA. */
class JsafeJCEMacTest {

    @BeforeAll
    static void addProvider() {
        Security.addProvider(new JsafeJCE());
    }

    /** SSL 3.0: hash(key | pad2 | hash(key | pad1 | data)), pads of 0x36 and 0x5c, 48 bytes for MD5, 40 for SHA-1. */
    @Test
    void sslMacIsItsDefinition() throws Exception {
        byte[] key = "a MAC write secret of 20".getBytes(StandardCharsets.US_ASCII);
        byte[] data = "seq_num | type | length | fragment".getBytes(StandardCharsets.US_ASCII);
        for (String[] alg : new String[][] { { "SslMacMD5", "MD5", "48" }, { "SslMacSHA1", "SHA-1", "40" } }) {
            Mac mac = Mac.getInstance(alg[0], "JsafeJCE");
            mac.init(new SecretKeySpec(key, "RAW"));
            int padLength = Integer.parseInt(alg[2]);
            MessageDigest md = MessageDigest.getInstance(alg[1], "SUN");
            md.update(key);
            md.update(filled(0x36, padLength));
            byte[] inner = md.digest(data);
            md.update(key);
            md.update(filled(0x5c, padLength));
            byte[] expected = md.digest(inner);
            assertArrayEquals(expected, mac.doFinal(data), alg[0]);
            // The Mac stays keyed: a second message in two parts gives its own definition's value.
            mac.update(data, 0, 5);
            mac.update(data, 5, data.length - 5);
            assertArrayEquals(expected, mac.doFinal(), alg[0] + " again");
        }
    }

    @Test
    void sslMacRefusesWhatItsCodeRefuses() throws Exception {
        Mac mac = Mac.getInstance("SslMacSHA1", "JsafeJCE");
        KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA");
        rsa.initialize(1024);
        assertEquals("Secret key expected.", assertThrows(InvalidKeyException.class,
                () -> mac.init(rsa.generateKeyPair().getPrivate())).getMessage());
        assertEquals("SslMac does not use parameters.", assertThrows(InvalidAlgorithmParameterException.class,
                () -> mac.init(new SecretKeySpec(new byte[20], "RAW"), new IvParameterSpec(new byte[8]))).getMessage());
    }

    private static byte[] filled(int value, int length) {
        byte[] b = new byte[length];
        Arrays.fill(b, (byte) value);
        return b;
    }
}
