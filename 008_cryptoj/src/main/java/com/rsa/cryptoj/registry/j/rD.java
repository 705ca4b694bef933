package com.rsa.cryptoj.registry.j;

/**
 * Only fixes the superclass argument to ImplementationMap3Classes.a; it adds no state.
 */
public class rD extends xP
{
    public rD()
    {
        super(ImplementationMap3Classes.a);
    }
}
