/*
 * Passes vv.a to the CK constructor; it adds no state.
 */
package com.rsa.cryptoj.registry.j;

public class rG extends CK
{
    public rG()
    {
        super(vv.a);
    }
}
