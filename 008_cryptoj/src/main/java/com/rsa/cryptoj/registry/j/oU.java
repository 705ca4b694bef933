/*
 * Extends rZ, passing vv.a to its constructor and adding no state.
 */
package com.rsa.cryptoj.registry.j;

public class oU extends rZ
{
    public oU()
    {
        super(vv.a);
    }
}
