package com.rsa.cryptoj.provider;

/**
 * The signature algorithm a signature engine (a Capabilities) carries out, one of
 * SignatureAlgorithm's constants (the tree lacks this type; written from the engines EcdsaParams,
 * DsaSignatureEngine and their base AbstractCipherEngine2, which call it getSpec). The engines'
 * getAlgorithmName and getMaxLength are AlgorithmComponent's getName and getCapabilities.
 */
public interface EngineComponent {

    AlgorithmBase getSpec();
}
