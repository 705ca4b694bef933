/*
 * Passes lw.a to the tq constructor; it adds no state.
 */
package com.rsa.cryptoj.registry.j;

public class qz extends tq
{
    public qz()
    {
        super(lw.a);
    }
}
