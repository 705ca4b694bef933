package com.rsa.cryptoj.provider;

/**
 * OFB (made by ModeEngineFactory.QN_OF_FACTORY): AlternateDirection's
 * shift register fed back with its own keystream, a whole block at a time.
 */
final class ForwardDirection extends AlternateDirection {
    public AlgorithmBase getAlgorithmId() {
        return CipherModeType.OFB;
    }

    boolean feedsCiphertext() {
        return false;
    }

    public void process(int[] params) throws SecurityParamException {
        if (params != null && params.length != 0) {
            throw new SecurityParamException("Incorrect Number of Algorithm Parameters: expected none.");
        }
    }
}
