/*
 * Known-answer self-test for a Drbg that uses a JAVA SHA-256 digest. It runs instantiate checks,
 * then generate checks (with bad-entropy and parameter checks), then a state-clearing check. Each
 * check builds a Drbg bound to the given FipsContext and drives it with fixed vectors. The first
 * mismatch throws a ProviderException2 naming the test, so `runAll` either returns normally or
 * stops at that failure. The instantiate, generate, bad-entropy and parameter tests wipe their
 * Drbg objects in finally blocks.
 */
package com.rsa.cryptoj.provider;

final class SelfTest
{
    public static void runAll(final FipsContext fipsContext) {
        testInstantiate(fipsContext);
        testGenerate(fipsContext);
        testClearState(fipsContext);
    }

    /**
     * Each InstantiateVectors entry must either reach its expected key or be rejected with
     * SecurityParamException. A closing case must then reject entropy type 2.
     */
    private static void testInstantiate(final FipsContext fipsContext) {
        Drbg instance = null;
        // One digest serves the whole test. Each vector gets its own clone, so one vector's digest
        // state cannot carry into the next.
        final CipherEngine7 digest = EngineFactory3.resolveFactory(CurveId.SHA256, ImplementationType.JAVA).createWithContext(fipsContext);
        for (int i = 0; i < InstantiateVectors.VECTORS.length; ++i) {
            try {
                final int[] entropy = InstantiateVectors.VECTORS[i].entropy;
                instance = new Drbg();
                instance.setContext(fipsContext);
                try {
                    instance.readFrom((CipherEngine7) digest.clone());
                }
                catch (SecurityParamException ex) {
                    throw new ProviderException2("Implementation failed self-test: Instantiate Test " + i + ".");
                }
                instance.entropyType = 1;
                boolean failed;
                try {
                    instance.process(entropy);
                    failed = false;
                }
                catch (SecurityParamException ex) {
                    failed = true;
                }
                // A vector marked expectFailure fails the self-test if `process` succeeds, and a
                // vector expected to succeed fails it if `process` throws.
                if (failed != InstantiateVectors.VECTORS[i].expectFailure) {
                    throw new ProviderException2("Implementation failed self-test: Instantiate Test " + i + ".");
                }
                // The key is compared only for vectors expected to succeed.
                if (!InstantiateVectors.VECTORS[i].expectFailure && !ByteUtil.arrayEquals(instance.key, InstantiateVectors.VECTORS[i].expectedKey)) {
                    throw new ProviderException2("Implementation failed self-test, expected state not created: Instantiate Test " + i + ".");
                }
            }
            finally {
                // Runs even when a check throws, so each vector's state is wiped before the
                // exception leaves.
                ArrayWiper.wipe(instance);
            }
        }
        try {
            instance = new Drbg();
            instance.setContext(fipsContext);
            try {
                // This case uses the shared digest itself rather than a clone. The finally below
                // wipes both the Drbg and the digest.
                instance.readFrom(digest);
            }
            catch (SecurityParamException ex) {
                throw new ProviderException2("Implementation failed self-test: Instantiate Test - Bad digest.");
            }
            instance.entropyType = 2;
            try {
                // If process returns normally, type 2 entropy was accepted and the test fails.
                // Only SecurityParamException counts as a pass.
                instance.process(InstantiateVectors.VECTORS[0].entropy);
                throw new ProviderException2("Implementation failed self-test: Instantiate Test - Bad entropy.");
            }
            catch (SecurityParamException ex) {}
        }
        finally {
            ArrayWiper.wipe(instance);
            ArrayWiper.wipe(digest);
        }
    }

    /**
     * For each generate vector, puts a Drbg straight into a known state and requests as many bytes
     * as the expected output holds. Both the updated key and the output must match. The
     * bad-entropy and parameter checks run afterwards.
     */
    private static void testGenerate(final FipsContext fipsContext) {
        Drbg testState = null;
        for (int i = 0; i < TestVectors.GENERATE_VECTORS.length; ++i) {
            try {
                testState = newTestState(i, fipsContext);
                final byte[] bytes = new byte[TestVectors.GENERATE_VECTORS[i].expectedOutput.length];
                try {
                    testState.setBytesRange(bytes, 0, bytes.length);
                }
                catch (InvalidStateException ex) {
                    // InvalidStateException is wrapped with the vector index and kept as the
                    // cause.
                    throw new ProviderException2("Implementation failed self-test: Generate Test " + i + ".", ex);
                }
                // The key is checked before the output, so a vector with both wrong reports the
                // state error.
                if (!ByteUtil.arrayEquals(testState.key, TestVectors.GENERATE_VECTORS[i].expectedKey)) {
                    throw new ProviderException2("Implementation failed self-test, expected state not created: Generate Test " + i + ".");
                }
                if (!ByteUtil.arrayEquals(bytes, TestVectors.GENERATE_VECTORS[i].expectedOutput)) {
                    throw new ProviderException2("Implementation failed self-test, expected output not created: Generate Test " + i + ".");
                }
            }
            finally {
                ArrayWiper.wipe(testState);
            }
        }
        testBadEntropy(fipsContext);
        testSetParameters(fipsContext);
    }

    private static void testBadEntropy(final FipsContext fipsContext) {
        Drbg testState = null;
        try {
            // Starts from generate vector 0's state.
            testState = newTestState(0, fipsContext);
            // With prediction resistance on and entropyType 2, generate must throw
            // SecurityParamException. Returning normally fails the test.
            testState.predictionResistance = true;
            testState.entropyType = 2;
            final byte[] output = new byte[TestVectors.GENERATE_VECTORS[0].expectedOutput.length];
            try {
                testState.setBytesRange(output, 0, output.length);
                throw new ProviderException2("Implementation failed self-test: Instantiate Test - Bad entropy.");
            }
            catch (SecurityParamException ex) {}
        }
        finally {
            ArrayWiper.wipe(testState);
        }
    }

    /**
     * Seeds a Drbg with TestVectors.SEED, then requires `setIntData` to reject every PARAM_SETS
     * entry with SecurityParamException. Any accepted set fails the test.
     */
    private static void testSetParameters(final FipsContext fipsContext) {
        Drbg instance = null;
        try {
            instance = new Drbg();
            instance.setContext(fipsContext);
            instance.digest = EngineFactory3.resolveFactory(CurveId.SHA256, ImplementationType.JAVA).createWithContext(fipsContext);
            // A SecurityParamException from seeding is not caught here. It leaves the method after
            // the finally wipes the instance.
            instance.process(TestVectors.SEED);
            for (int i = 0; i < TestVectors.PARAM_SETS.length; ++i) {
                try {
                    instance.setIntData(TestVectors.PARAM_SETS[i]);
                    throw new ProviderException2("Implementation failed self-test: Set operational parameters " + i + ".");
                }
                catch (SecurityParamException ex) {}
            }
        }
        finally {
            ArrayWiper.wipe(instance);
        }
    }

    /**
     * Builds a Drbg in a fixed state without instantiation. The state includes the vector's
     * parameter set, prediction-resistance flag and additional input, and a key as long as the
     * vector's expected key.
     */
    private static Drbg newTestState(final int index, final FipsContext fipsContext) {
        final Drbg instance = new Drbg();
        instance.setContext(fipsContext);
        instance.digest = EngineFactory3.resolveFactory(CurveId.SHA256, ImplementationType.JAVA).createWithContext(fipsContext);
        instance.entropyType = 1;
        instance.initialSeed = new byte[0];
        instance.paramSet = TestVectors.GENERATE_VECTORS[index].paramSet;
        instance.predictionResistance = TestVectors.GENERATE_VECTORS[index].predictionResistance;
        // Rounds saltLength up to whole bytes. For example, 256 gives (256+7)/8 = 32, and 255 also
        // gives 32.
        instance.buffer = new byte[(instance.paramSet.saltLength + 7) / 8];
        // An empty additional input leaves the field as the new Drbg set it.
        if (TestVectors.GENERATE_VECTORS[index].additionalInput.length > 0) {
            instance.additionalInput = TestVectors.GENERATE_VECTORS[index].additionalInput;
        }
        // Start state: 0x01 followed by 0xAA bytes
        instance.key = new byte[TestVectors.GENERATE_VECTORS[index].expectedKey.length];
        instance.key[0] = 1;
        for (int i = 1; i < instance.key.length; ++i) {
            instance.key[i] = -86;
        }
        instance.params = new int[0];
        return instance;
    }

    /**
     * Builds a populated state, calls `reset`, and requires each listed field to be null, zero or
     * false afterwards.
     */
    private static void testClearState(final FipsContext fipsContext) {
        final Drbg testState = newTestState(0, fipsContext);
        testState.reset();
        if (testState.key != null || testState.additionalInput != null || testState.buffer != null || testState.paramSet != null || testState.params != null || testState.reseedCounter != 0L || testState.predictionResistance || testState.strength != 0) {
            throw new ProviderException2("Implementation failed self-test: clear sensitive data");
        }
    }
}
