/*
 * A PbeCipherEngine for DES keyed through MD5, in the given or default context.
 */
package com.rsa.cryptoj.provider;

public class DesCipherSpec extends PbeCipherEngine {
    public DesCipherSpec() {
        this(DefaultRandom.getDefault());
    }

    public DesCipherSpec(FipsContext context) {
        super("DES", AlgorithmId3.DES, CurveId.MD5, context);
    }
}
