/*
 * Another Bits128Engine bound to DefaultRandom.getDefault(), with no behaviour of its own.
 */
package com.rsa.cryptoj.provider;

public class DefaultMacEngine9 extends Bits128Engine {

    public DefaultMacEngine9()
    {
        super(DefaultRandom.getDefault());
    }
}
