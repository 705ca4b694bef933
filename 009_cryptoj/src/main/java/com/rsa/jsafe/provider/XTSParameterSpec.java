package com.rsa.jsafe.provider;

import java.security.spec.AlgorithmParameterSpec;

/** XTS parameters: the tweak of the data unit. */
public class XTSParameterSpec implements AlgorithmParameterSpec {

    private final byte[] tweak;

    public XTSParameterSpec(byte[] tweak) {
        this.tweak = tweak.clone();
    }

    public byte[] convertToIV() {
        return tweak.clone();
    }
}
