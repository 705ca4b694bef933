/*
 * Passes lw.a to the kE constructor; it adds no state.
 */
package com.rsa.cryptoj.registry.j;

public class rK extends kE
{
    public rK()
    {
        super(lw.a);
    }
}
