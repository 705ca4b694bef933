package com.rsa.jsafe.provider;

import java.security.spec.AlgorithmParameterSpec;

/**
 * The instantiation parameters of a DRBG (for the DRBG SPIs): a personalization string and the
 * name of the digest to use (null: the DRBG's choice).
 */
public class DRBGInstantiationParameterSpec implements AlgorithmParameterSpec {

    private final byte[] personalizationString;
    private final String digest;

    public DRBGInstantiationParameterSpec(byte[] personalizationString, String digest) {
        this.personalizationString = personalizationString.clone();
        this.digest = digest;
    }

    public byte[] getPersonalizationString() {
        return personalizationString.clone();
    }

    public String getDigest() {
        return digest;
    }
}
