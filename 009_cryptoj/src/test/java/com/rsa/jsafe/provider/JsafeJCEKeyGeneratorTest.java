package com.rsa.jsafe.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.SecureRandom;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The library's secret-key generators through the JCA. */
class JsafeJCEKeyGeneratorTest {

    @BeforeAll
    static void addProvider() {
        Security.addProvider(new JsafeJCE());
    }

    private static void oddParity(byte[] key) {
        for (byte b : key) {
            assertEquals(1, Integer.bitCount(b & 0xff) & 1, "DES keys carry odd parity");
        }
    }

    /**
     * Keys of the asked size from the caller's random (a JDK SecureRandom goes through the
     * library's pool, a JsafeJCE one hands its generator); DES keys with odd parity; an HMAC key
     * works in the JDK's HMAC. (The default sizes: 011's MacKeyGeneratorJobTest, which runs
     * through these generators.)
     */
    @Test
    void keysOfTheAskedSize() throws Exception {
        KeyGenerator des = KeyGenerator.getInstance("DES", "JsafeJCE");
        des.init(new SecureRandom());
        SecretKey desKey = des.generateKey();
        assertEquals("DES", desKey.getAlgorithm());
        oddParity(desKey.getEncoded());
        KeyGenerator desx = KeyGenerator.getInstance("DESX", "JsafeJCE");
        desx.init(192, SecureRandom.getInstance("HMACDRBG128", "JsafeJCE"));
        oddParity(java.util.Arrays.copyOf(desx.generateKey().getEncoded(), 8));

        // RC2 keys of 1 to 1024 bits, RC5 keys of 0 to 2040.
        KeyGenerator rc2 = KeyGenerator.getInstance("RC2", "JsafeJCE");
        rc2.init(40);
        assertEquals(5, rc2.generateKey().getEncoded().length);
        KeyGenerator rc5 = KeyGenerator.getInstance("RC5", "JsafeJCE");
        rc5.init(2040);
        assertEquals(255, rc5.generateKey().getEncoded().length);

        KeyGenerator hmac = KeyGenerator.getInstance("HmacSHA1", "JsafeJCE");
        hmac.init(256, new SecureRandom());
        SecretKey hmacKey = hmac.generateKey();
        assertEquals(32, hmacKey.getEncoded().length);
        Mac ours = Mac.getInstance("HmacSHA1", "JsafeJCE");
        ours.init(hmacKey);
        Mac jdk = Mac.getInstance("HmacSHA1", "SunJCE");
        jdk.init(new SecretKeySpec(hmacKey.getEncoded(), "HmacSHA1"));
        assertArrayEquals(jdk.doFinal(new byte[5]), ours.doFinal(new byte[5]));
    }

    /** The TLS RSA premaster secret: 48 bytes, the client's version first. */
    @Test
    void tlsRsaPremasterSecret() throws Exception {
        AlgorithmParameterSpec spec = (AlgorithmParameterSpec) Class
                .forName("sun.security.internal.spec.TlsRsaPremasterSecretParameterSpec")
                .getConstructor(int.class, int.class).newInstance(0x0301, 0x0301);
        KeyGenerator generator = KeyGenerator.getInstance("TlsRsaPremasterSecret", "JsafeJCE");
        generator.init(spec, new SecureRandom());
        byte[] secret = generator.generateKey().getEncoded();
        assertEquals(48, secret.length);
        assertEquals(3, secret[0]);
        assertEquals(1, secret[1]);
    }

    /** The wrong uses the generators check raise the exceptions they name. */
    @Test
    void wrongUsesAreRefused() throws Exception {
        // A size the key refuses, and a spec a secret-key generator does not take.
        assertThrows(InvalidParameterException.class, () -> KeyGenerator.getInstance("DES", "JsafeJCE").init(128));
        assertThrows(InvalidParameterException.class, () -> KeyGenerator.getInstance("DESX", "JsafeJCE").init(64));
        assertThrows(InvalidParameterException.class, () -> KeyGenerator.getInstance("RC2", "JsafeJCE").init(1032));
        assertThrows(InvalidParameterException.class, () -> KeyGenerator.getInstance("RC5", "JsafeJCE").init(2048));
        // The FIPS algorithm policy: in FIPS 140 mode no RC2 or DES key is made.
        JsafeJCE fips = new JsafeJCE(com.rsa.cryptoj.provider.FipsContext.FIPS140_USER);
        assertEquals("RC2 is not allowed in FIPS140 mode.",
                assertThrows(SecurityException.class, () -> KeyGenerator.getInstance("RC2", fips).generateKey()).getMessage());
        assertThrows(SecurityException.class, () -> KeyGenerator.getInstance("DES", fips).generateKey());
        assertThrows(InvalidAlgorithmParameterException.class,
                () -> KeyGenerator.getInstance("HmacMD5", "JsafeJCE").init(new IvParameterSpec(new byte[8])));
        // The premaster generator takes only its spec, and generates nothing before it has one.
        KeyGenerator premaster = KeyGenerator.getInstance("TlsRsaPremasterSecret", "JsafeJCE");
        assertThrows(InvalidParameterException.class, () -> premaster.init(128));
        assertThrows(InvalidAlgorithmParameterException.class, () -> premaster.init(new IvParameterSpec(new byte[8])));
        assertThrows(IllegalStateException.class, premaster::generateKey);
    }
}
