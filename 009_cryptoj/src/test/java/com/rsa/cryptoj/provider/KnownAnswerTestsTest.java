package com.rsa.cryptoj.provider;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.security.MessageDigest;
import java.security.Provider;
import java.security.Security;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.rsa.jsafe.provider.JsafeJCE;

import org.junit.jupiter.api.Test;

/**
 * The library's known-answer tests, run by GuardHelper as the self-test does, pass on
 * JsafeJCE's own engines (the registered HMAC-DRBG self-test through GuardHelper.checkAll; the digest
 * and HMAC vectors, each computed as the library's concrete tests compute theirs, from a provider); a test
 * fed a wrong vector fails and stays failed.
 */
class KnownAnswerTestsTest {

    private static final Provider JSAFE = new JsafeJCE();

    static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm, JSAFE).digest(data);
        } catch (Exception e) {
            throw new SecurityException(e.toString());
        }
    }

    @Test
    void theTreesVectorsPassOnTheProvidersEngines() {
        KeyDescriptor[] tests = {
            new KnownAnswerTest() {
                protected byte[] computeOutput(byte[] in) { return digest("MD5", in); } },
            new DigestBase2() {
                protected byte[] digest(byte[] in) { return KnownAnswerTestsTest.digest("SHA1", in); } },
            new PaddingBase() {
                protected byte[] computeDigest(String name, byte[] in) { return digest(name, in); } },
            new AbstractKeyedCipher() {
                protected byte[] computeDigest(String name, byte[] in) { return digest(name, in); } },
            new DsaDefaults() {
                protected byte[] computeDigest(String name, byte[] in) { return digest(name, in); } },
            new PbeSpec() {
                protected byte[] computeDigest(String name, byte[] in) { return digest(name, in); } },
            new DigestTestVectors() {
                protected byte[] digest(DigestVector v, byte[] unused) {
                    try {
                        Mac mac = Mac.getInstance("Hmac" + v.algorithm, JSAFE);
                        mac.init(new SecretKeySpec(v.key, "Hmac" + v.algorithm));
                        return mac.doFinal(v.data);
                    } catch (Exception e) {
                        throw new SecurityException(e.toString());
                    }
                } },
        };
        for (KeyDescriptor test : tests) {
            assertTrue(GuardHelper.runSelfTest(test), test.getAlgorithmName());
            assertTrue(GuardHelper.checkKey(test));
        }
    }

    /**
     * checkAll runs every registered test: the HMAC-DRBG's passes on JsafeJCE's generator; the digest
     * tests and the FIPS 186 PRNG's (j/kF) ask ProviderFactory2.defaultProvider, which only a FIPS 140
     * toolkit has, so here they fail.
     */
    @Test
    void checkAllRunsTheRegisteredTests() {
        boolean added = Security.addProvider(JSAFE) != -1;
        try {
            KeyDescriptorRegistry registry = KeyDescriptorRegistry.getInstance();
            assertTrue(registry.lookup(AlgorithmId.SELF_TEST) instanceof HmacDrbgSelfTest);
            assertTrue(registry.lookup(AlgorithmId.SHA224) instanceof Sha224Hasher);
            assertFalse(GuardHelper.checkAll());
            assertTrue(registry.lookup(AlgorithmId.SELF_TEST).getParameters().isPassed());
            assertTrue(registry.lookup(AlgorithmId.MD5).getParameters().isFailed());
            // the RSA, DSA and ECDSA signature tests ask the same default provider
            assertTrue(registry.lookup(AlgorithmId.RSA).getParameters().isFailed());
            assertTrue(registry.lookup(AlgorithmId.DSA) instanceof DsaKnownAnswerTest);
            assertTrue(registry.lookup(AlgorithmId.ECDSA).getParameters().isFailed());
            assertTrue(registry.lookup(AlgorithmId.FIPS186_RANDOM).getParameters().isFailed());
        } finally {
            if (added)
                Security.removeProvider(JSAFE.getName());
        }
    }

    @Test
    void aWrongVectorFailsForGood() {
        KeyDescriptor wrong = new DigestTestVector(AlgorithmId.SHA256, new byte[] { 'a', 'b', 'c' },
                digest("SHA256", new byte[] { 'a', 'b', 'd' })) {
            protected byte[] computeDigest(String name, byte[] in) { return digest(name, in); }
        };
        assertFalse(GuardHelper.runSelfTest(wrong));
        assertTrue(wrong.getParameters().isFailed());
        assertFalse(GuardHelper.checkKey(wrong));
    }
}
