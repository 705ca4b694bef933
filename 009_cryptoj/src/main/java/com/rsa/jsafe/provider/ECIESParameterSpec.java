/*
 * Holds ECIES parameters: a key agreement algorithm code and two optional shared-data arrays, each
 * cloned on the way in and out, so later changes by a caller do not reach the stored bytes.
 */
package com.rsa.jsafe.provider;

import java.security.spec.AlgorithmParameterSpec;

/**
 * ECIES parameters: the key agreement algorithm (0 or 1) and the shared data of the KDF and of the
 * MAC.
 */
public class ECIESParameterSpec implements AlgorithmParameterSpec {

    private final int keyAgreementAlgorithm;
    private final byte[] sharedData1;
    private final byte[] sharedData2;

    public ECIESParameterSpec(int keyAgreementAlgorithm, byte[] sharedData1, byte[] sharedData2) {
        this.keyAgreementAlgorithm = keyAgreementAlgorithm;
        // A null array is kept as null rather than cloned, and the getters then return null.
        this.sharedData1 = sharedData1 == null ? null : sharedData1.clone();
        this.sharedData2 = sharedData2 == null ? null : sharedData2.clone();
    }

    public int getKeyAgreementAlgorithm() {
        return keyAgreementAlgorithm;
    }

    public byte[] getSharedData1() {
        return sharedData1 == null ? null : sharedData1.clone();
    }

    public byte[] getSharedData2() {
        return sharedData2 == null ? null : sharedData2.clone();
    }
}
