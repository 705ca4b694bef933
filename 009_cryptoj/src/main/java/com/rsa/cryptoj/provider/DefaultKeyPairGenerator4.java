/*
 * Key pair generator base built with EngineKind.DEFAULT by its constructor.
 */
package com.rsa.cryptoj.provider;

public class DefaultKeyPairGenerator4
    extends KeyPairGeneratorBase
{

    public DefaultKeyPairGenerator4()
    {
        super(EngineKind.DEFAULT);
    }
}
