package com.rsa.cryptoj.provider;

public class KeyKindSpec extends DesCipherSpec
{
    public KeyKindSpec() {
        // Fixed to AlgorithmInfo.DEFAULT; callers cannot choose another setting through this
        // constructor.
        super(AlgorithmInfo.DEFAULT);
    }
}
