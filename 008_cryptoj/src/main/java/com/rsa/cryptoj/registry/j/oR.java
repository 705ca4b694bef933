package com.rsa.cryptoj.registry.j;

public class oR extends Ae
{
    public oR()
    {
        // Passes ImplementationMap3Classes.a to the Ae constructor and adds no state of its own.
        super(ImplementationMap3Classes.a);
    }
}
