package com.rsa.cryptoj.provider;

public class SpecHolderA extends RC2AlgorithmParameters
{
    public SpecHolderA() {
        // Fixed to HashAlgorithms.DEFAULT; callers cannot choose another setting through this
        // constructor.
        super(HashAlgorithms.DEFAULT);
    }
}
