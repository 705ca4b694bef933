/*
 * Binds Bits128Engine to DefaultRandom.getDefault() and adds no behaviour of its own.
 */
package com.rsa.cryptoj.provider;

public class DefaultCipherSpec extends Bits128Engine {

    public DefaultCipherSpec()
    {
        super(DefaultRandom.getDefault());
    }
}
