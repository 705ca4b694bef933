package com.rsa.cryptoj.provider;

/**
 * This class only passes AlgorithmOid.AES to EcParameterGenerator.
 */
public class EcDrbgAes extends EcParameterGenerator {

    public EcDrbgAes() {
        super(AlgorithmOid.AES);
    }
}
