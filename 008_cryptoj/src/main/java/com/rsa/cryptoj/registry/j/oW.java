package com.rsa.cryptoj.registry.j;

public class oW extends DQ
{
    public oW()
    {
        // Passes js.a to the DQ constructor and adds no state of its own.
        super(js.a);
    }
}
