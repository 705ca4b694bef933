/*
 * Holds two ints fixed at construction and returns them unchanged through its getters.
 */
package com.rsa.cryptoj.provider;

import java.security.spec.AlgorithmParameterSpec;

public class IntPairParameterSpec implements AlgorithmParameterSpec
{
    private final int firstInt;
    private final int secondInt;

    public IntPairParameterSpec(int first, int second)
    {
        // Each is a protocol version byte, checked into 0..255.
        this.firstInt = TlsPreMasterSecretParameterSpec.checkVersion(first);
        // The second value gets the same check as the first, so both are validated before the
        // object exists.
        this.secondInt = TlsPreMasterSecretParameterSpec.checkVersion(second);
    }

    public int getFirstInt()
    {
        return this.firstInt;
    }

    public int getSecondInt()
    {
        return this.secondInt;
    }
}
