package com.rsa.cryptoj.provider;

public class DefaultRandomEngine6 extends
        BaseSeedSource
{

    public DefaultRandomEngine6()
    {
        // Always built with DefaultRandom.getDefault(), and no other choice is offered.
        super(DefaultRandom.getDefault());
    }

}
