package com.rsa.cryptoj.provider;

public class KeyKindSpec extends DesCipherSpec
{
    public KeyKindSpec() {
        // Fixed to the default context (DefaultRandom.getDefault()); callers cannot choose another setting through this
        // constructor.
        super(DefaultRandom.getDefault());
    }
}
