package com.rsa.cryptoj.registry.j;

/**
 * Only fixes the superclass argument to js.a; it adds no state.
 */
public class rQ extends Ad
{
    public rQ()
    {
        super(js.a);
    }
}
