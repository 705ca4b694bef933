package com.rsa.jsafe.security.spec;

import java.math.BigInteger;
import java.security.spec.DSAParameterSpec;

/**
 * DSA domain parameters with the values of their generation (FIPS 186): p, q and g, the h that
 * gave g, the seed and the counter (for the DSA AlgorithmParameters SPI DsaParameterEncoder).
 */
public class DSADomainParameterGenerationSpec extends DSAParameterSpec {

    private final BigInteger h;
    private final BigInteger seed;
    private final int counter;

    public DSADomainParameterGenerationSpec(BigInteger p, BigInteger q, BigInteger g, BigInteger h,
            BigInteger seed, int counter) {
        super(p, q, g);
        this.h = h;
        this.seed = seed;
        this.counter = counter;
    }

    public BigInteger getH() {
        return h;
    }

    public BigInteger getSeed() {
        return seed;
    }

    public int getCounter() {
        return counter;
    }
}
