package com.rsa.cryptoj.provider;

public class MacSpec extends DesBase
{
    public MacSpec() {
        // Fixed to the default context; callers cannot choose another setting through this
        // constructor.
        super(DefaultRandom.getDefault());
    }
}
