package com.rsa.cryptoj.provider;

public class SignatureEngine extends DefaultSchemeA
{
    public SignatureEngine()
    {
        // Ties this scheme to the signature algorithm info.
        super(AlgorithmInfo.SIGNATURE);
    }
}
