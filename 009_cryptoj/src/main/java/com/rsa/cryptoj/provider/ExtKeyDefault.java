package com.rsa.cryptoj.provider;

/**
 * The default instance of {@link ExtKeyBase}.
 */
public class ExtKeyDefault extends ExtKeyBase {
    /** Creates an instance with the default algorithm information. */
    public ExtKeyDefault() {
        // Only the algorithm information is fixed here. All behaviour comes from ExtKeyBase.
        super(AlgorithmInfo.DEFAULT);
    }
}
