package com.rsa.cryptoj.provider;

public class ExtKeySpec extends DefaultSigner
{
    public ExtKeySpec() {
        // Fixed to AlgorithmType.DEFAULT; callers cannot choose another setting through this
        // constructor.
        super(AlgorithmType.DEFAULT);
    }
}
