/*
 * No-argument MacEngineBase, bound to the shared HashAlgorithms.INSTANCE.
 */
package com.rsa.cryptoj.provider;

public class DefaultMacEngine4 extends MacEngineBase
{
    public DefaultMacEngine4()
    {
        super(HashAlgorithms.INSTANCE);
    }

}
