package com.rsa.cryptoj.j;

/**
 * Only fixes the superclass argument to js.a; it adds no state.
 */
public class rD extends xP
{
    public rD()
    {
        super(js.a);
    }
}
