package com.rsa.cryptoj.provider;

/**
 * The signature algorithm a signature engine (a Capabilities) carries out, one of
 * SignatureAlgorithm's constants (the tree lacks this type; written from the engines, which call
 * it getAlgorithmId, as CipherState2 does, getSpec and getIdentifier). The engines'
 * getAlgorithmName and getMaxLength are AlgorithmComponent's getName and getCapabilities.
 */
public interface EngineComponent {

    AlgorithmBase getAlgorithmId();
}
