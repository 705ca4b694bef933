/*
 * Binds ParamsBase to Algorithms.DEFAULT through a public no-argument constructor, adding nothing
 * else.
 */
package com.rsa.cryptoj.provider;

public class SignatureEngine3 extends ParamsBase
{
    public SignatureEngine3() {
        super(Algorithms.DEFAULT);
    }
}
