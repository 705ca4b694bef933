package com.rsa.cryptoj.registry.j;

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
