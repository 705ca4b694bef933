/*
 * PSS signature engine whose no-argument constructor builds a FipsContext from CryptoJ's current
 * mode and role.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.crypto.CryptoJ;

public class CryptoJDefaultEngine3 extends PssSignatureSpi
{

    public CryptoJDefaultEngine3()
    {
        this(FipsContext.forCodes(CryptoJ.getMode(), CryptoJ.getRole()));
    }

    public CryptoJDefaultEngine3(FipsContext ctx)
    {
        super(CurveId.PSS, ctx);
    }
}
