package com.rsa.jsafe.security.spec;

import java.math.BigInteger;
import java.security.spec.AlgorithmParameterSpec;

/**
 * RSA key pair generation from given ANSI X9.31 seeds, for testing: the key size, the public exponent
 * and the six seed values (Xp1, Xp2, Xp, Xq1, Xq2, Xq) (RsaKeyPairGeneratorBase hands the seeds to
 * a TestableKeyGenerator).
 */
public class RSAKeyGenTestParameterSpec implements AlgorithmParameterSpec {

    private final int keysize;
    private final BigInteger publicExponent;
    private final byte[][] seeds;

    public RSAKeyGenTestParameterSpec(int keysize, BigInteger publicExponent, byte[][] seeds) {
        this.keysize = keysize;
        this.publicExponent = publicExponent;
        this.seeds = seeds.clone();
    }

    public int getKeysize() {
        return keysize;
    }

    public BigInteger getPublicExponent() {
        return publicExponent;
    }

    /** The six seeds, in the order the generator takes them. */
    public byte[][] toBytesArrays() {
        return seeds.clone();
    }
}
