package com.rsa.cryptoj.provider;

public class DefaultMacEngine5 extends BaseMacEngine {

    public DefaultMacEngine5() {
        // Fixes the inherited MAC engine to the default context.
        super(DefaultRandom.getDefault());
    }
}
