package com.rsa.cryptoj.provider;

/**
 * Builds a KeyInfo either from encoded input or from a curve id plus numeric arguments.
 */
public interface PointFactory
{
    KeyInfo   create( CurveInfoProvider curve, CipherEngine7 op,
                        byte input[] );
    KeyInfo   create( int curveID, CurveInfoProvider params,
                        int op,
                        BigNum arg2, BigNum arg3,
                        ValueBuffer aesEngine, BigNum otherOneGuy,
                        BigNum zeGuy);
}
