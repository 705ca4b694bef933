package com.rsa.jsafe.provider;

import java.math.BigInteger;
import java.security.spec.AlgorithmParameterSpec;

/**
 * The RSA key pair generation parameters of the library: the modulus size in bits and the public
 * exponent (for the RSA KeyPairGenerator SPI RsaKeyPairGeneratorBase).
 */
public class RSAGenParameterSpec implements AlgorithmParameterSpec {

    private final int modulusSize;
    private final BigInteger publicExponent;

    public RSAGenParameterSpec(int modulusSize, BigInteger publicExponent) {
        this.modulusSize = modulusSize;
        this.publicExponent = publicExponent;
    }

    public int getModulusSize() {
        return modulusSize;
    }

    public BigInteger getPublicExponent() {
        return publicExponent;
    }
}
