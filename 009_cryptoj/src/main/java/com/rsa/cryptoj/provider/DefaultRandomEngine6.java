package com.rsa.cryptoj.provider;

public class DefaultRandomEngine6 extends
        BaseSeedSource
{

    public DefaultRandomEngine6()
    {
        // Always built with HashAlgorithms.DEFAULT, and no other choice is offered.
        super(HashAlgorithms.DEFAULT);
    }

}
