package com.rsa.cryptoj.provider;

public class KeyAgreementEngine2ImplByCipherConstants
    extends KeyAgreementEngine2
{
    public KeyAgreementEngine2ImplByCipherConstants ()
    {
        // Binds this key agreement to the CipherConstants.DEFAULT implementation.
        super (CipherConstants.DEFAULT);
    }
}
