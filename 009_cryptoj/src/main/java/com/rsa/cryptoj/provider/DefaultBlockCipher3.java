/*
 * BlockCipherBase whose no-argument constructor fixes it to EngineKind.INSTANCE.
 */
package com.rsa.cryptoj.provider;

public class DefaultBlockCipher3 extends BlockCipherBase
{
    public DefaultBlockCipher3()
    {
        super(EngineKind.INSTANCE);
    }

}
