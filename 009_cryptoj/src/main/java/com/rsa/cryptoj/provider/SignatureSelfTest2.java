package com.rsa.cryptoj.provider;

public class SignatureSelfTest2 extends DhKeyFactorySpi
{
    /**
     * Constructor method for SignatureSelfTest2.
     */
    public SignatureSelfTest2()
    {
        // All behavior comes from DhKeyFactorySpi; this class only fixes the default context.
        super(DefaultRandom.getDefault());
    }
}
