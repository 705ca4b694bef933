package com.rsa.cryptoj.provider;

public class DefaultKeyAgreement
    extends KeyAgreementEngine2
{
    public DefaultKeyAgreement ()
    {
        // Binds this key agreement to the CipherConstants.DEFAULT implementation.
        super (CipherConstants.DEFAULT);
    }
}
