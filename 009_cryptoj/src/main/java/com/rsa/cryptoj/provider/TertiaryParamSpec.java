package com.rsa.cryptoj.provider;

/**
 * Adds no behavior; the no-arg constructor fixes the algorithms to the default context.
 */
public class TertiaryParamSpec extends HmacKeyFactory {
    public TertiaryParamSpec() {
        super(DefaultRandom.getDefault());
    }
}
