package com.rsa.cryptoj.provider;

public class SpecHolderA extends RC2AlgorithmParameters
{
    public SpecHolderA() {
        // Fixed to the default context; callers cannot choose another setting through this
        // constructor.
        super(DefaultRandom.getDefault());
    }
}
