/*
 * Extends cF; its package-private a() returns a new FE on each call.
 */
package com.rsa.cryptoj.registry.j;

public class oN extends cF
{
    sN a()
    {
        return new FE();
    }
}
