package com.rsa.cryptoj.provider;

public class DefaultParameterSpec extends ParameterSpecBase {
    public DefaultParameterSpec() {
        // No-argument form of ParameterSpecBase, fixed to the default context.
        super(DefaultRandom.getDefault());
    }
}
