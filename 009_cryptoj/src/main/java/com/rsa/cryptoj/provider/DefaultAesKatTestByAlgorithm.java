package com.rsa.cryptoj.provider;

/**
 * The default instance of {@link AesKatTest}.
 */
public class DefaultAesKatTestByAlgorithm extends AesKatTest {
    /** Creates an instance with the default algorithm. */
    public DefaultAesKatTestByAlgorithm() {
        // Only the algorithm is fixed here. All test behaviour comes from AesKatTest.
        super(DefaultRandom.getDefault());
    }
}
