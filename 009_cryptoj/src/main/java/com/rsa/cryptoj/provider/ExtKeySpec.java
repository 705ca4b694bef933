package com.rsa.cryptoj.provider;

public class ExtKeySpec extends DefaultSigner
{
    public ExtKeySpec() {
        // Fixed to the default context; callers cannot choose another setting through this
        // constructor.
        super(DefaultRandom.getDefault());
    }
}
