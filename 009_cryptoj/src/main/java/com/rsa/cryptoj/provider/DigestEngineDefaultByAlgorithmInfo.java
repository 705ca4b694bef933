package com.rsa.cryptoj.provider;

/**
 * The default instance of {@link BaseDigestEngine}.
 */
public class DigestEngineDefaultByAlgorithmInfo extends BaseDigestEngine {
    /** Creates a default factory instance. */
    public DigestEngineDefaultByAlgorithmInfo() {
        // Only the algorithm information is fixed here. Behaviour comes from BaseDigestEngine.
        super(AlgorithmInfo.DEFAULT);
    }
}
