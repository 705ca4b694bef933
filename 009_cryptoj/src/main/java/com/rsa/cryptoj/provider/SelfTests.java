/*
 * Runs known-answer and negative tests on EcDrbgGenerator in this order: instantiate, generate
 * (with bad-entropy and parameter checks), then clear. Any mismatch is signalled by throwing
 * ProviderException2. Test engines are either instantiated from vector entropy or given a preset
 * state by createTestEngine. Every engine except the one in selfTestClear is wiped in a finally
 * block, whether its check passes or fails.
 */
package com.rsa.cryptoj.provider;

import com.rsa.cryptoj.j.MacEngineProvider;

final class SelfTests {
  public static void runSelfTests(FipsContext context) {

    selfTestInstantiate(context);
    selfTestGenerate(context);
    selfTestClear(context);

  }

  /**
   * Each instantiate vector must either be rejected with SecurityParamException or yield the
   * expected key and value; afterwards, instantiation in entropy mode 2 must be rejected.
   */
  private static void selfTestInstantiate(FipsContext context) {
    EcDrbgGenerator drbgEngine = null;

    for (int i = 0; i < InstantiateVectors.CASES.length; i++) {
      try {

        int[] data = InstantiateVectors.CASES[i].entropy;
        drbgEngine = new EcDrbgGenerator();
        drbgEngine.setContext(context);

        drbgEngine.entropyMode = 1;

        // Records whether instantiation was rejected, so an unexpected success and an unexpected
        // rejection both fail.
        boolean ex = false;
        try {
          drbgEngine.process(data);
        } catch (SecurityParamException sep) {
          ex = true;
        }

        if (ex != InstantiateVectors.CASES[i].expectFailure) {
          String message = "Implementation failed self-test: Instantiate Test "
              + i + ".";
          throw new ProviderException2(message);
        } else if (!InstantiateVectors.CASES[i].expectFailure) {
          if (!ByteUtil.arrayEquals(drbgEngine.key,
              InstantiateVectors.CASES[i].expectedKey)
              || !ByteUtil
                  .arrayEquals(drbgEngine.value, InstantiateVectors.CASES[i].expectedValue)) {
            String message = "Implementation failed self-test, expected state not created: Instantiate Test "
                + i + ".";
            throw new ProviderException2(message);
          }

        }
      } finally {
        ArrayWiper.wipe(drbgEngine);
      }
    }

    try {
      drbgEngine = new EcDrbgGenerator();
      drbgEngine.setContext(context);

      drbgEngine.entropyMode = 2;

      // Only a SecurityParamException passes; if process returns, the next line fails the test.
      try {
        drbgEngine.process(InstantiateVectors.CASES[0].entropy);
        throw new ProviderException2(
            "Implementation failed self-test: Instantiate Test - Bad entropy.");
      } catch (SecurityParamException sep) {

      }
    } finally {
      ArrayWiper.wipe(drbgEngine);
    }
  }

  /**
   * For each vector, generates digest.getKeyLength() bytes from a preset state and requires key,
   * value and output to match; a generation exception is wrapped with the test number.
   */
  private static void selfTestGenerate(FipsContext context) {
    EcDrbgGenerator drbgEngine = null;

    for (int i = 0; i < DrbgTestVectors.CASES.length; i++) {
      try {

        drbgEngine = createTestEngine(i, context);

        byte[] entropy = new byte[drbgEngine.digest.getKeyLength()];

        try {
          drbgEngine.setBytesRange(entropy, 0, entropy.length);
        } catch (CryptoRuntimeException cre) {
          String message = "Implementation failed self-test: Generate Test "
              + i + ".";
          throw new ProviderException2(message, cre);
        }

        if (!ByteUtil.arrayEquals(drbgEngine.key, DrbgTestVectors.CASES[i].expectedKey)) {
          String message = "Implementation failed self-test, expected state not created: Generate Test "
              + i + ".";
          throw new ProviderException2(message);
        } else if (!ByteUtil.arrayEquals(drbgEngine.value,
            DrbgTestVectors.CASES[i].expectedValue)) {
          String message = "Implementation failed self-test, expected state not created: Generate Test "
              + i + ".";
          throw new ProviderException2(message);
        } else if (!ByteUtil.arrayEquals(entropy,
            DrbgTestVectors.CASES[i].expectedOutput)) {
          String message = "Implementation failed self-test, expected output not created: Generate Test "
              + i + ".";
          throw new ProviderException2(message);
        }

      } finally {
        ArrayWiper.wipe(drbgEngine);
      }
    }

    selfTestBadEntropy(context);
    selfTestSetParams(context);
  }

  /**
   * Sets fields directly instead of instantiating, so each vector starts from a fixed state: key
   * all zero, value all 0x01, seed 0xff then zeros, and a digest chosen by the vector's strength.
   */
  private static EcDrbgGenerator createTestEngine(int caseIndex,
      FipsContext context) {
    EcDrbgGenerator drbgEngine = new EcDrbgGenerator();
    drbgEngine.setContext(context);

    drbgEngine.entropyMode = 1;
    drbgEngine.securityStrength = DrbgTestVectors.CASES[caseIndex].securityStrength;
    drbgEngine.digest = EngineFactory3
        .resolveFactory(securityStrengthFor(drbgEngine.securityStrength),
            ImplementationType.JAVA)
        .createWithContext(context);
    drbgEngine.reseedRequired = DrbgTestVectors.CASES[caseIndex].reseedRequired;
    drbgEngine.outputBuffer = new byte[drbgEngine.digest.getKeyLength()];
    drbgEngine.keyHolder = Mode.getInstance(
        CipherAlgorithm.HMAC, ImplementationType.JAVA)
        .create(context);
    drbgEngine.macEngine = MacEngineProvider.getInstance(
        MacType.HMAC).createEngine(context);

    drbgEngine.initialSeed = new byte[drbgEngine.digest.getKeyLength()];

    drbgEngine.initialSeed[0] = (byte) 0xff;

    // Additional input is set only when the vector has some.
    if (DrbgTestVectors.CASES[caseIndex].additionalInput.length > 0) {
      drbgEngine.additionalInput = IntArrays
          .cloneOf(DrbgTestVectors.CASES[caseIndex].additionalInput);
    }

    drbgEngine.key = new byte[drbgEngine.digest.getKeyLength()];
    drbgEngine.value = new byte[drbgEngine.digest.getKeyLength()];
    for (int j = 0; j < drbgEngine.value.length; j++) {
      drbgEngine.value[j] = 0x01;
    }

    // A non-null empty array, so selfTestClear can see reset clear it.
    drbgEngine.instantiationParameters = new int[0];
    return drbgEngine;
  }

  private static void selfTestBadEntropy(FipsContext context) {
    EcDrbgGenerator drbgEngine = null;
    try {
      drbgEngine = createTestEngine(0, context);

      // Counter set to 2^48; with entropy mode 2 the following generation must be rejected.
      drbgEngine.reseedCounter = 281474976710656L;

      drbgEngine.entropyMode = 2;

      byte[] entropy = new byte[DrbgTestVectors.CASES[0].expectedOutput.length];
      try {
        drbgEngine.setBytesRange(entropy, 0, entropy.length);
        throw new ProviderException2(
            "Implementation failed self-test: Instantiate Test - Bad entropy.");
      } catch (SecurityParamException sep) {
        // nothing to do
      }

    } finally {
      ArrayWiper.wipe(drbgEngine);
    }

  }

  /**
   * One engine instantiated with BASE_PARAMS must reject, through setIntData, each INVALID_PARAMS
   * entry in turn; the same engine is used for every entry.
   */
  private static void selfTestSetParams(FipsContext context) {
    EcDrbgGenerator drbgEngine = null;
    try {
      drbgEngine = new EcDrbgGenerator();
      drbgEngine.setContext(context);
      drbgEngine.process(DrbgTestVectors.BASE_PARAMS);

      for (int i = 0; i < DrbgTestVectors.INVALID_PARAMS.length; i++) {
        try {
          drbgEngine.setIntData(DrbgTestVectors.INVALID_PARAMS[i]);
          String message = "Implementation failed self-test: Set operational parameters "
              + i + ".";
          throw new ProviderException2(message);
        } catch (SecurityParamException sep) {

        }
      }
    } finally {
      ArrayWiper.wipe(drbgEngine);
    }

  }

  private static void selfTestClear(FipsContext context) {

    // createTestEngine fills key, value, outputBuffer and instantiationParameters, so the null
    // checks below show that reset cleared them; every listed field must be null, zero or false.
    EcDrbgGenerator drbgEngine = createTestEngine(0, context);

    drbgEngine.reset();

    if (drbgEngine.key == null && drbgEngine.value == null
        && drbgEngine.additionalInput == null
        && drbgEngine.instantiationParameters == null
        && drbgEngine.outputBuffer == null && drbgEngine.reseedCounter == 0
        && !drbgEngine.reseedRequired && drbgEngine.securityStrength == 0) {

    } else {
      throw new ProviderException2(
          "Implementation failed self-test: clear sensitive data");
    }
  }

  /**
   * Thresholds are inclusive: 128 gives SHA1, 129 to 192 give SHA224, and anything above gives
   * SHA256.
   */
  private static CurveId securityStrengthFor(int strength) {
    if (strength <= 128) {
      return CurveId.SHA1;
    } else if (strength <= 192) {
      return CurveId.SHA224;
    } else {
      return CurveId.SHA256;
    }
  }

}
