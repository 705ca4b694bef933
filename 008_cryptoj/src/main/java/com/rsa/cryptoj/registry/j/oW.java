package com.rsa.cryptoj.registry.j;

public class oW extends DQ
{
    public oW()
    {
        // Passes ImplementationMap3Classes.a to the DQ constructor and adds no state of its own.
        super(ImplementationMap3Classes.a);
    }
}
