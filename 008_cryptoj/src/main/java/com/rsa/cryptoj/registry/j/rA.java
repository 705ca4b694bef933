/*
 * Passes lw.a to the xU constructor; it adds no state.
 */
package com.rsa.cryptoj.registry.j;

public class rA extends xU
{
    public rA()
    {
        super(lw.a);
    }
}
