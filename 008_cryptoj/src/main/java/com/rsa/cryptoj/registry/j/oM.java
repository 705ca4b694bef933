/*
 * Extends Jt, passing vv.a to its constructor and adding no state.
 */
package com.rsa.cryptoj.registry.j;

public class oM extends Jt
{
    public oM()
    {
        super(vv.a);
    }
}
