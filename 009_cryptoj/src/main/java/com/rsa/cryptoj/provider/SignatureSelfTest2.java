package com.rsa.cryptoj.provider;

public class SignatureSelfTest2 extends DhKeyFactory
{
    /**
     * Constructor method for SignatureSelfTest2.
     */
    public SignatureSelfTest2()
    {
        // All behavior comes from DhKeyFactory; this class only fixes the DEFAULT constant.
        super( AlgorithmId2.DEFAULT );
    }
}
