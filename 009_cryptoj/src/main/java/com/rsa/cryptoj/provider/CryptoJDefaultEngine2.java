/*
 * PSS signature engine fixed to CurveId.SHA384; without an argument its FIPS context comes from
 * CryptoJ's global mode and role codes.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.crypto.CryptoJ;

public class CryptoJDefaultEngine2 extends PssSignatureSpi {
    public CryptoJDefaultEngine2() {
        this(FipsContext.forCodes(CryptoJ.getMode(), CryptoJ.getRole()));
    }

    public CryptoJDefaultEngine2(FipsContext context) {
        super(CurveId.SHA384, context);
    }
}
