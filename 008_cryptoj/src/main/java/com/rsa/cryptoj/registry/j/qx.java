/*
 * Passes lw.a to the KC constructor; it adds no state.
 */
package com.rsa.cryptoj.registry.j;

public class qx extends KC
{
    public qx()
    {
        super(lw.a);
    }
}
