/*
 * Checks the library's TLS 1.0 and SSL 3.0 key generators (the PRF, the master secret and the key
 * material) against SunJCE's, each given the same parameter spec. The specs are JDK-internal, so
 * they are built by reflection, and the key-material result is read through its getters by
 * reflection too. Each test initialises both generators and compares the encoded keys byte for
 * byte; the last test expects the exceptions for a key size, a spec of the wrong kind and
 * generateKey before a successful init.
 */
package com.rsa.jsafe.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The library's TLS 1.0 key generators against the JDK's own (SunJCE) on the
 * same inputs. The JDK's specs are in sun.security.internal.spec, exported to the tests by
 * surefire's argLine.
 */
class JsafeJCETlsKeyGeneratorTest {

    /**
     * Package prefix joined to a simple class name in spec.
     */
    private static final String SPEC = "sun.security.internal.spec.";

    @BeforeAll
    static void addProvider() {
        Security.addProvider(new JsafeJCE());
    }

    /**
     * Only the argument count chooses the constructor, so the arguments must fit its parameter
     * types in order; newInstance unboxes Integer arguments into int parameters, and null passes
     * for object ones.
     */
    private static AlgorithmParameterSpec spec(String name, Object... args) throws Exception {
        for (java.lang.reflect.Constructor<?> c : Class.forName(SPEC + name).getConstructors()) {
            if (c.getParameterCount() == args.length) {
                return (AlgorithmParameterSpec) c.newInstance(args);
            }
        }
        // No public constructor takes that many arguments.
        throw new AssertionError(name);
    }

    private static byte[] generate(String alg, String provider, AlgorithmParameterSpec spec) throws Exception {
        KeyGenerator generator = KeyGenerator.getInstance(alg, provider);
        generator.init(spec);
        return generator.generateKey().getEncoded();
    }

    /**
     * b[i] is the low byte of start + 7i, e.g. bytes(4, 1) gives 1, 8, 15, 22 and bytes(47, 3)
     * ends with (byte)325 = 69.
     */
    private static byte[] bytes(int length, int start) {
        byte[] b = new byte[length];
        for (int i = 0; i < length; i++) {
            b[i] = (byte) (start + 7 * i);
        }
        return b;
    }

    /** The PRF equals the JDK's TLS 1.0 PRF, for a secret of odd length (its halves share a byte) and none. */
    @Test
    void prfEqualsTheJdks() throws Exception {
        // The TLS 1.0 PRF splits its secret into halves of ceil(n/2) bytes, so 47 bytes give
        // halves of bytes 0 to 23 and 23 to 46; the null secret checks both sides treat a missing
        // secret alike.
        for (SecretKey secret : new SecretKey[] { new SecretKeySpec(bytes(47, 3), "TlsMasterSecret"), null }) {
            // Asks for 100 bytes of output under the label "key expansion" with a 64-byte seed.
            AlgorithmParameterSpec p = spec("TlsPrfParameterSpec", secret, "key expansion", bytes(64, 1), 100, null, 0, 0);
            assertArrayEquals(generate("SunTlsPrf", "SunJCE", p), generate("TlsPrf", "JsafeJCE", p));
        }
    }

    /** The master secret equals the JDK's for TLS 1.0 (the PRF) and SSL 3.0 (the MD5/SHA-1 rounds). */
    @Test
    void masterSecretEqualsTheJdks() throws Exception {
        SecretKey premaster = new SecretKeySpec(bytes(48, 9), "TlsPremasterSecret");
        // With major version 3, minor 1 selects TLS 1.0 and minor 0 SSL 3.0.
        for (int minor : new int[] { 1, 0 }) {
            AlgorithmParameterSpec p = spec("TlsMasterSecretParameterSpec", premaster, 3, minor, bytes(32, 2),
                    bytes(32, 5), null, 0, 0);
            KeyGenerator ours = KeyGenerator.getInstance("TlsMasterSecret", "JsafeJCE");
            ours.init(p);
            SecretKey master = ours.generateKey();
            assertEquals("TlsMasterSecret", master.getAlgorithm());
            assertArrayEquals(generate("SunTlsMasterSecret", "SunJCE", p), master.getEncoded(), "3." + minor);
        }
    }

    /** The key block (MAC keys, cipher keys, IVs) equals the JDK's for TLS 1.0 AES-128-CBC with SHA-1. */
    @Test
    void keyMaterialEqualsTheJdks() throws Exception {
        // A 48-byte master secret, version 3.1, AES keys of 16 bytes, 16-byte IVs and 20-byte MAC
        // keys, so the key block is 2×20 + 2×16 + 2×16 = 104 bytes.
        AlgorithmParameterSpec p = spec("TlsKeyMaterialParameterSpec", new SecretKeySpec(bytes(48, 4), "TlsMasterSecret"),
                3, 1, bytes(32, 6), bytes(32, 8), "AES", 16, 0, 16, 20, null, 0, 0);
        // The results stay Objects, since part reads each one's getters from its runtime class,
        // whichever class each provider returns.
        Object jdk = key("SunTlsKeyMaterial", "SunJCE", p);
        Object ours = key("TlsKeyMaterial", "JsafeJCE", p);
        for (String part : new String[] { "getClientMacKey", "getServerMacKey", "getClientCipherKey", "getServerCipherKey" }) {
            assertArrayEquals(((SecretKey) part(jdk, part)).getEncoded(), ((SecretKey) part(ours, part)).getEncoded(), part);
        }
        for (String part : new String[] { "getClientIv", "getServerIv" }) {
            assertArrayEquals(((IvParameterSpec) part(jdk, part)).getIV(), ((IvParameterSpec) part(ours, part)).getIV(), part);
        }
        assertEquals("AES", ((SecretKey) part(ours, "getClientCipherKey")).getAlgorithm());
    }

    /**
     * Like generate, but returns the key object itself, since the key material is read through its
     * getters rather than its encoding.
     */
    private static Object key(String alg, String provider, AlgorithmParameterSpec p) throws Exception {
        KeyGenerator generator = KeyGenerator.getInstance(alg, provider);
        generator.init(p);
        return generator.generateKey();
    }

    /**
     * getMethod finds public methods only, the getter then runs on the given result.
     */
    private static Object part(Object keyMaterial, String getter) throws Exception {
        Method m = keyMaterial.getClass().getMethod(getter);
        return m.invoke(keyMaterial);
    }

    /** The refusals the generators' code names: a key size, a spec of the wrong kind, no init. */
    @Test
    void wrongUsesAreRefused() throws Exception {
        // A bare key size is refused, and as no init succeeds the generator stays uninitialised,
        // so the next generateKey throws IllegalStateException.
        KeyGenerator master = KeyGenerator.getInstance("TlsMasterSecret", "JsafeJCE");
        assertEquals("TlsMasterSecretGenerator must be initialized using a TlsMasterSecretParameterSpec.",
                assertThrows(InvalidParameterException.class, () -> master.init(128)).getMessage());
        assertThrows(IllegalStateException.class, master::generateKey);
        // A PRF spec is the wrong kind for both the master secret and the key material generators.
        AlgorithmParameterSpec prfSpec = spec("TlsPrfParameterSpec", new SecretKeySpec(new byte[8], "TlsMasterSecret"),
                "x", new byte[4], 8, null, 0, 0);
        assertThrows(InvalidAlgorithmParameterException.class, () -> master.init(prfSpec));
        KeyGenerator material = KeyGenerator.getInstance("TlsKeyMaterial", "JsafeJCE");
        assertEquals("TlsKeyMaterialGenerator must be initialized using a TlsKeyMaterialParameterSpec.",
                assertThrows(InvalidAlgorithmParameterException.class, () -> material.init(prfSpec)).getMessage());
        KeyGenerator prf = KeyGenerator.getInstance("TlsPrf", "JsafeJCE");
        assertEquals("TlsPrfGenerator must be initialized using a TlsPrfParameterSpec.2",
                assertThrows(InvalidAlgorithmParameterException.class,
                        () -> prf.init(new IvParameterSpec(new byte[8]))).getMessage());
    }
}
