package com.rsa.cryptoj.provider;

public class PbeParametersDefault
    extends  PbeParametersImpl
{
    public PbeParametersDefault ()
    {
        // Binds these parameters to the AlgorithmId2.DEFAULT implementation.
        super (AlgorithmId2.DEFAULT);
    }
}
