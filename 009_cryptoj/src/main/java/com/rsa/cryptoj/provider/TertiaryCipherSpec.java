package com.rsa.cryptoj.provider;

/**
 * Adds no behavior; the no-arg constructor fixes the algorithms to the default context.
 */
public class TertiaryCipherSpec extends QuaternaryCipherSpec {
    public TertiaryCipherSpec() {
        super(DefaultRandom.getDefault());
    }
}
