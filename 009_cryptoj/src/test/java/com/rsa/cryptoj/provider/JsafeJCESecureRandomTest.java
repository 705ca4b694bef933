package com.rsa.cryptoj.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.security.SecureRandom;
import java.security.Security;
import java.util.Arrays;
import java.util.HexFormat;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.prng.EntropySource;
import org.bouncycastle.crypto.prng.drbg.HMacSP800DRBG;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.rsa.jsafe.crypto.CryptoJ;
import com.rsa.jsafe.provider.JsafeJCE;

/**
 * The library's random generators through the JCA, the HMAC-DRBG
 * (EcDrbgGenerator) and the FIPS 186 PRNG (SynchronizedSha1Prng). In this package, to reach the
 * generator behind a SecureRandom the library's way (EngineFactory.ONE_BYTE).
 */
class JsafeJCESecureRandomTest {

    private static final String[] ALGORITHMS = { "HMACDRBG128", "HMACDRBG192", "HMACDRBG256",
            "FIPS186PRNGXChangeNoticeGeneral" };

    @BeforeAll
    static void addProvider() {
        Security.addProvider(new JsafeJCE());
    }

    private static ValueBuffer generatorOf(SecureRandom random) {
        random.setSeed(EngineFactory.ONE_BYTE);
        return (ValueBuffer) EngineFactory.PENDING_BUFFER.get();
    }

    /** Bytes of the asked length, which differ between two instances; the seed reaches the generator. */
    @Test
    void everyGeneratorServesFreshBytesAndTakesSeeds() throws Exception {
        for (String algorithm : ALGORITHMS) {
            SecureRandom first = SecureRandom.getInstance(algorithm, "JsafeJCE");
            SecureRandom second = SecureRandom.getInstance(algorithm, "JsafeJCE");
            assertEquals("JsafeJCE", first.getProvider().getName());
            byte[] a = new byte[50];
            byte[] b = new byte[50];
            first.nextBytes(a);
            second.nextBytes(b);
            assertFalse(Arrays.equals(a, b), algorithm);
            assertFalse(Arrays.equals(a, new byte[50]), algorithm);
            assertEquals(7, first.generateSeed(7).length);
        }
        // the HMAC-DRBG reseeds on setSeed, which restarts its reseed counter
        SecureRandom drbg = SecureRandom.getInstance("HMACDRBG128", "JsafeJCE");
        drbg.nextBytes(new byte[10]);
        EcDrbgGenerator generator = (EcDrbgGenerator) generatorOf(drbg);
        assertEquals(1, generator.reseedCounter);
        drbg.setSeed(new byte[] { 1, 2, 3 });
        assertEquals(0, generator.reseedCounter);
    }

    /**
     * Seeded with XKEY, the FIPS 186 PRNG gives the two values of the example in FIPS 186-2; so does
     * OBFRandom, whose variant (j.ObfRandomAlgorithm) names that generator in every implementation.
     */
    @Test
    void fips186PrngGivesTheFips186Example() throws Exception {
        for (String algorithm : new String[] { "FIPS186PRNGXChangeNoticeGeneral", "OBFRandom" }) {
            SecureRandom random = SecureRandom.getInstance(algorithm, "JsafeJCE");
            random.setSeed(HexFormat.of().parseHex("bd029bbe7f51960bcf9edb2b61f06f0feb5a38b6"));
            byte[] out = new byte[40];
            random.nextBytes(out);
            assertEquals("2070b3223dba372fde1c0ffc7b2e3b498b260614" + "3c6c18bacb0f6c55babb13788e20d737a3275116",
                    HexFormat.of().formatHex(out), algorithm);
        }
    }

    /**
     * The library's known-answer test of the FIPS 186 PRNG (TestVectorSuite), run by GuardHelper as the
     * self-test runs it and computed as its runner (j/kF) computes it: from the zero seed
     * (DEFAULT_SEED), 20 and 40 bytes of FIPS186PRNGXChangeNoticeGeneral; from the seed 80 00 ...,
     * FIPS186PRNGXChangeNotice reduced modulo q = the vector's extra input, set by
     * CryptoJ.fips186RandomSetQ; the same generators seeded otherwise fail it. FIPS186PRNGXChangeNotice
     * gives nothing before its q is set, and no other generator takes a q.
     */
    @Test
    void fips186PrngsPassTheTreesKnownAnswers() throws Exception {
        TestVectorSuite kat = new TestVectorSuite() {
            protected byte[] compute(byte[] seed, int length, byte[] q) throws Exception {
                SecureRandom random = SecureRandom.getInstance(
                        q == null ? "FIPS186PRNGXChangeNoticeGeneral" : "FIPS186PRNGXChangeNotice", "JsafeJCE");
                random.setSeed(seed);
                if (q != null)
                    CryptoJ.fips186RandomSetQ(random, q);
                byte[] out = new byte[length];
                random.nextBytes(out);
                return out;
            }
        };
        assertTrue(GuardHelper.runSelfTest(kat));
        TestVectorSuite wrongSeed = new TestVectorSuite() {
            protected byte[] compute(byte[] seed, int length, byte[] q) throws Exception {
                return kat.compute(new byte[] { 1 }, length, q);
            }
        };
        assertFalse(GuardHelper.runSelfTest(wrongSeed));

        SecureRandom noQ = SecureRandom.getInstance("FIPS186PRNGXChangeNotice", "JsafeJCE");
        assertEquals("Q has not been set.", assertThrows(SecurityException.class, () -> noQ.nextBytes(new byte[20])).getMessage());
        SecureRandom drbg = SecureRandom.getInstance("HMACDRBG128", "JsafeJCE");
        assertThrows(SecurityException.class, () -> CryptoJ.fips186RandomSetQ(drbg, new byte[20]));
    }

    /**
     * The library's own known-answer tests of the HMAC-DRBG (SelfTests) pass on the generator behind
     * the provider's SecureRandom, and one built by the provider's factory with fixed entropy gives
     * what BouncyCastle's HMAC-DRBG gives.
     */
    @Test
    void hmacDrbgPassesItsKnownAnswerTestsAndMatchesBouncyCastle() throws Exception {
        ((EcDrbgGenerator) generatorOf(SecureRandom.getInstance("HMACDRBG256", "JsafeJCE"))).selfTest();

        EcDrbgGenerator fixed = (EcDrbgGenerator) EngineFactory
                .getInstance(RandomAlgorithm.HMAC_DRBG_RANDOM, ImplementationType.JAVA).create(DefaultRandom.getDefault());
        fixed.entropyMode = EcDrbgGenerator.ENTROPY_SOURCE_FIXED;
        fixed.process(new int[] { 256, 2, 'A', 'B' });
        byte[] ours = new byte[40];
        fixed.writeBytes(ours);

        // fixed entropy: 32 bytes, the first the strength's low byte (0); nonce 16 bytes, the first 16
        byte[] nonce = new byte[16];
        nonce[0] = 16;
        EntropySource entropy = new EntropySource() {
            public boolean isPredictionResistant() {
                return false;
            }

            public byte[] getEntropy() {
                return new byte[32];
            }

            public int entropySize() {
                return 256;
            }
        };
        byte[] theirs = new byte[40];
        new HMacSP800DRBG(new HMac(new SHA256Digest()), 256, entropy, new byte[] { 'A', 'B' }, nonce)
                .generate(theirs, null, false);
        assertArrayEquals(theirs, ours);
    }
}
