/*
 * Declares two ways to produce a KeyInfo: from seed bytes, or from a curve ID with BigNum values.
 */
package com.rsa.cryptoj.provider;

public interface PointFactory
{
    KeyInfo   generateFromSeed( EcCurveParams curve, CipherEngine7 op,
                        byte input[] );
    KeyInfo   generateRandom( int curveID, EcCurveParams params,
                        int op,
                        BigNum arg2, BigNum arg3,
                        ValueBuffer aesEngine, BigNum otherOneGuy,
                        BigNum zeGuy);
}
