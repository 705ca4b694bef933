/*
 * Binds KeyAgreementBase2 to CurveId.MD5, with DefaultRandom.getDefault() as the context unless
 * one is passed.
 */
package com.rsa.cryptoj.provider;

public class DefaultDhKeyPairGenerator extends KeyAgreementBase2
{

    public DefaultDhKeyPairGenerator()
    {
        this(DefaultRandom.getDefault());
    }
    public DefaultDhKeyPairGenerator(FipsContext ctx)
    {
        super(CurveId.MD5, ctx);
    }


}
