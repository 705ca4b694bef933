/*
 * Compares JsafeJCE's MACs, key generators and TLS PRF with reference providers. Each HMAC is
 * checked against SunJCE's, or BouncyCastle's for RIPEMD160, across split updates, a clone and the
 * reset after doFinal. Each key generator must give its default length in RAW format, and an HMAC
 * key must work in both providers. The TLS PRF must match SunJCE's SunTlsPrf for one parameter
 * spec, both through the registered service and through TlsPrfKeyGenerator called directly.
 */
package com.rsa.cryptoj.jce;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;

import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.jupiter.api.Test;

/** 011's MACs equal the JDK's (BC's for RIPEMD160); its key generators and TLS PRF. */
class MacKeyGeneratorJobTest {

    /**
     * Reading JsafeJceTests.PROVIDER installs the provider, so lookups by this name find it.
     */
    private static final String P = JsafeJceTests.PROVIDER;

    @Test
    void macsEqualTheJdksAndClonesKeepTheirState() throws Exception {
        byte[] key = "a key of twenty-four byte".getBytes(StandardCharsets.US_ASCII);
        byte[] msg = "what do ya want for nothing?".getBytes(StandardCharsets.US_ASCII);
        for (String alg : new String[] {"HmacSHA1", "HmacSHA224", "HmacSHA256", "HmacSHA384", "HmacSHA512",
            "HmacMD5", "HmacRIPEMD160"}) {
            Mac ref = alg.endsWith("RIPEMD160") ? Mac.getInstance(alg, new BouncyCastleProvider())
                    : Mac.getInstance(alg, "SunJCE");
            ref.init(new SecretKeySpec(key, alg));
            Mac mac = Mac.getInstance(alg, P);
            mac.init(new SecretKeySpec(key, alg));
            // Feeding the first 10 bytes, cloning, and then feeding the rest checks that a MAC
            // split across updates equals the one-shot reference. It also leaves the clone holding
            // the 10-byte state.
            mac.update(msg, 0, 10);
            // BC's HmacRIPEMD160 cannot be cloned; the JDK's MACs can
            Mac copy = alg.endsWith("RIPEMD160") ? null : (Mac) mac.clone();
            mac.update(msg, 10, msg.length - 10);
            assertArrayEquals(ref.doFinal(msg), mac.doFinal(), alg);
            // after doFinal the MAC starts over with the same key; the clone goes on from byte 10
            assertArrayEquals(ref.doFinal(msg), mac.doFinal(msg), alg);
            if (copy != null) {
                copy.update(msg, 10, msg.length - 10);
                assertArrayEquals(ref.doFinal(msg), copy.doFinal(), alg);
            }
        }
    }

    @Test
    void keyGeneratorsGiveKeysOfTheirSizeThatTheMacsTake() throws Exception {
        // Each row gives an algorithm and its default key length in bytes. HMAC keys match their
        // digest length, for example 32 for HmacSHA256, and DESede and DESX give 24.
        String[][] sizes = {{"AES", "16"}, {"DES", "8"}, {"DESede", "24"}, {"DESX", "24"}, {"RC2", "16"},
            {"RC4", "16"}, {"RC5", "16"}, {"HmacMD5", "16"}, {"HmacSHA1", "20"}, {"HmacSHA224", "28"},
            {"HmacSHA256", "32"}, {"HmacSHA384", "48"}, {"HmacSHA512", "64"}};
        for (String[] s : sizes) {
            SecretKey k = KeyGenerator.getInstance(s[0], P).generateKey();
            assertEquals(Integer.parseInt(s[1]), k.getEncoded().length, s[0]);
            assertEquals("RAW", k.getFormat());
        }
        KeyGenerator aes = KeyGenerator.getInstance("AES", P);
        aes.init(256);
        assertEquals(32, aes.generateKey().getEncoded().length);
        KeyGenerator des = KeyGenerator.getInstance("DESede", P);
        // 112 bits asks for a two-key Triple-DES strength. The loop below checks only that each
        // returned byte has odd parity.
        des.init(112);
        // b & 0xff keeps sign extension from adding bits to the count. For example, 0x01 has one
        // set bit (odd), while 0x03 has two and would fail.
        for (byte b : des.generateKey().getEncoded()) {
            assertEquals(1, Integer.bitCount(b & 0xff) & 1, "DES keys carry odd parity");
        }
        // A generated HMAC key must be usable by 011's Mac and must give the same tag as SunJCE
        // given the same raw bytes.
        SecretKey hk = KeyGenerator.getInstance("HmacSHA256", P).generateKey();
        Mac mac = Mac.getInstance("HmacSHA256", P);
        mac.init(hk);
        Mac ref = Mac.getInstance("HmacSHA256", "SunJCE");
        ref.init(new SecretKeySpec(hk.getEncoded(), "HmacSHA256"));
        assertArrayEquals(ref.doFinal(new byte[3]), mac.doFinal(new byte[3]));
    }

    @Test
    void tlsPrfEqualsTheJdksTls10Prf() throws Exception {
        // sun.security.internal.spec is exported to the tests by surefire's argLine
        Class<?> spec = Class.forName("sun.security.internal.spec.TlsPrfParameterSpec");
        // The spec class is internal to the JDK, so it is built by reflection. The arguments are
        // the secret, the label, a 64-byte zero seed and a 72-byte output, followed by a null PRF
        // hash name and two zero lengths, which ask for the TLS 1.0 PRF.
        Constructor<?> c = spec.getConstructor(SecretKey.class, String.class, byte[].class, int.class,
                String.class, int.class, int.class);
        Object p = c.newInstance(new SecretKeySpec("master secret bytes".getBytes(StandardCharsets.US_ASCII),
                "TlsMasterSecret"), "key expansion", new byte[64], 72, null, 0, 0);
        KeyGenerator ref = KeyGenerator.getInstance("SunTlsPrf", "SunJCE");
        ref.init((java.security.spec.AlgorithmParameterSpec) p);
        byte[] expected = ref.generateKey().getEncoded();
        KeyGenerator prf = KeyGenerator.getInstance("TlsPrf", P);
        prf.init((java.security.spec.AlgorithmParameterSpec) p);
        assertArrayEquals(expected, prf.generateKey().getEncoded());
        // 011's own generator (not registered: 009's serves TlsPrf) runs the module's PRF, 009's tlsPrf
        TlsPrfKeyGenerator ours = new TlsPrfKeyGenerator(ProviderContexts.getDefault(), null);
        // engineInit gets a null random, since the PRF output depends only on the spec.
        ours.engineInit((java.security.spec.AlgorithmParameterSpec) p, null);
        assertArrayEquals(expected, ours.engineGenerateKey().getEncoded());
    }
}
