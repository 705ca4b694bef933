/*
 * Exercises the provider's Dual_EC DRBG at three strengths through SecureRandom, reaching the Drbg
 * object behind a SecureRandom through the ONE_BYTE seed marker. Two instances must give
 * different, filled output, and setSeed must reset the reseed counter. The registered known-answer
 * test must pass, and out-of-range strengths and use before or after instantiation must throw.
 */
package com.rsa.cryptoj.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.security.SecureRandom;
import java.security.Security;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.rsa.jsafe.provider.JsafeJCE;

/**
 * The EC-DRBG (Drbg, Dual_EC_DRBG of SP 800-90 on the library's own curve
 * arithmetic) through the JCA, and its known-answer test (the library's SelfTest, vectors computed by
 * BouncyCastle's DualECSP800DRBG) as the self-test registry runs it.
 */
class JsafeJCEEcDrbgTest {

    @BeforeAll
    static void addProvider() {
        // The provider is registered so that getInstance with the name JsafeJCE finds it.
        Security.addProvider(new JsafeJCE());
    }

    private static Drbg generatorOf(SecureRandom random) {
        // Seeding with the ONE_BYTE marker leaves the generator in PENDING_BUFFER, which is read
        // back at once and cast to Drbg.
        random.setSeed(EngineFactory.ONE_BYTE);
        return (Drbg) EngineFactory.PENDING_BUFFER.get();
    }

    @Test
    void everyStrengthServesFreshBytesOfTheAskedLengthAndTakesSeeds() throws Exception {
        for (String algorithm : new String[] { "ECDRBG128", "ECDRBG192", "ECDRBG256" }) {
            SecureRandom first = SecureRandom.getInstance(algorithm, "JsafeJCE");
            SecureRandom second = SecureRandom.getInstance(algorithm, "JsafeJCE");
            byte[] a = new byte[75];
            byte[] b = new byte[75];
            first.nextBytes(a);
            second.nextBytes(b);
            assertFalse(Arrays.equals(a, b), algorithm);
            // The bytes after the first 60 must not be all zero, so output past that point is
            // filled as well.
            assertFalse(Arrays.equals(Arrays.copyOfRange(a, 60, 75), new byte[15]), algorithm);
            Drbg generator = generatorOf(first);
            // Generating has advanced the reseed counter, and the setSeed call below reseeds and
            // brings it back to 0.
            assertTrue(generator.reseedCounter > 0, algorithm);
            first.setSeed(new byte[] { 1, 2, 3 });
            assertEquals(0, generator.reseedCounter, algorithm);
        }
    }

    @Test
    void knownAnswerTestPassesThroughTheSelfTestRegistry() {
        KeyDescriptor test = KeyDescriptorRegistry.getInstance().lookup(AlgorithmId.ECDRBG);
        assertTrue(test instanceof EcdrbgSelfTest);
        assertTrue(GuardHelper.runSelfTest(test));
    }

    @Test
    void aGeneratorRefusesWrongUse() throws Exception {
        Drbg drbg = generatorOf(SecureRandom.getInstance("ECDRBG128", "JsafeJCE"));
        // instantiated once only; a request above the instantiated strength is refused
        assertThrows(SecurityException.class, () -> drbg.process(new int[] { 128, 0, 0 }));
        assertThrows(SecurityParamException.class, () -> drbg.setIntData(new int[] { 256, 0, 0 }));
        // On a generator that was never instantiated, strength 512 is refused, and so are bytes
        // handed in before instantiation.
        Drbg fresh = new Drbg();
        fresh.setContext(DefaultRandom.getDefault());
        assertThrows(SecurityParamException.class, () -> fresh.process(new int[] { 512, 0, 0 }));
        assertThrows(SecurityException.class, () -> fresh.setBytesRange(new byte[8], 0, 8));
    }
}
