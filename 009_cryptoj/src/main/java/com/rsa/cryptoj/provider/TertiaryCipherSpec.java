package com.rsa.cryptoj.provider;

/**
 * Adds no behavior; the no-arg constructor fixes the algorithms to Algorithms.DEFAULT.
 */
public class TertiaryCipherSpec extends QuaternaryCipherSpec {
    public TertiaryCipherSpec() {
        super(Algorithms.DEFAULT);
    }
}
