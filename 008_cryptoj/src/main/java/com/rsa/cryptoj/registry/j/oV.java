/*
 * Extends zO, passing lw.a to its constructor and adding no state.
 */
package com.rsa.cryptoj.registry.j;

public class oV extends zO
{
    public oV()
    {
        super(lw.a);
    }
}
