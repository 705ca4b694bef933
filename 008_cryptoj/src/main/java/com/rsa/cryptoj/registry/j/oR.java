package com.rsa.cryptoj.registry.j;

public class oR extends Ae
{
    public oR()
    {
        // Passes js.a to the Ae constructor and adds no state of its own.
        super(js.a);
    }
}
