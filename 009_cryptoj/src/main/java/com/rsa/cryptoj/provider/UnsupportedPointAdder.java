/*
 * Satisfies PointHandler yet rejects every handle call with KeyFormatException; construction only
 * forwards the context.
 */
package com.rsa.cryptoj.provider;

class UnsupportedPointAdder extends
        PrimeSearchBase implements PointHandler
{

    public UnsupportedPointAdder(FipsContext context)
    {
        super(context);
    }

    /** Not supported; always throws. */
    public void handle(KeyInfo i, BigNum b, BigNum s, BigNum extra, BigNum sorted)
    {
        throw new KeyFormatException();
    }
}
