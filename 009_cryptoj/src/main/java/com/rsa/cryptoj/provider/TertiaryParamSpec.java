package com.rsa.cryptoj.provider;

/**
 * Adds no behavior; the no-arg constructor fixes the algorithms to Algorithms.DEFAULT.
 */
public class TertiaryParamSpec extends HmacKeyFactory {
    public TertiaryParamSpec() {
        super(Algorithms.DEFAULT);
    }
}
