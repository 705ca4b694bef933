package com.rsa.cryptoj.provider;

public class PbeParametersDefault
    extends  PbeParametersImpl
{
    public PbeParametersDefault ()
    {
        // Binds these parameters to the the default context implementation.
        super(DefaultRandom.getDefault());
    }
}
