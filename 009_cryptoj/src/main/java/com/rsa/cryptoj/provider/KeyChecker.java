/*
 * PrimeSearchBase used as a PointHandler whose handle rejects every call by throwing
 * KeyFormatException, whatever its arguments.
 */
package com.rsa.cryptoj.provider;

class KeyChecker
extends PrimeSearchBase
implements PointHandler
{

    
    public KeyChecker(FipsContext ctx) {
        super(ctx);
    }
    
    public void handle (KeyInfo keyinfo,
        BigNum one,
        BigNum two,
        BigNum three,
        BigNum four)
    {
        throw new KeyFormatException();
    }
}
