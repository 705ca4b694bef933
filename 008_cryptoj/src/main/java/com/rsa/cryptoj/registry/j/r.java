package com.rsa.cryptoj.registry.j;

public class r extends FG
{
    public r()
    {
        this(wH.a());
    }

    public r(ik context)
    {
        super("DES", wT.f, uo.b, gE.b, context);
    }
}
