package com.rsa.cryptoj.provider;

import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.SecretKey;

/**
 * The TLS PRF's inputs as read from the JDK's TlsPrfParameterSpec (for its callers,
 * TlsPrfSpecExtractor and TlsPrfKeyGenerator): the secret (may be null),
 * the label, the seed and the output length in bytes.
 */
final class KdfParameterSpec implements AlgorithmParameterSpec {

    private final SecretKey macKey;
    private final String label;
    private final byte[] seed;
    private final int outputLength;

    KdfParameterSpec(SecretKey macKey, String label, byte[] seed, int outputLength) {
        this.macKey = macKey;
        this.label = label;
        this.seed = seed;
        this.outputLength = outputLength;
    }

    SecretKey getMacKey() {
        return macKey;
    }

    String getLabel() {
        return label;
    }

    byte[] getSeed() {
        return seed;
    }

    int getOutputLength() {
        return outputLength;
    }
}
