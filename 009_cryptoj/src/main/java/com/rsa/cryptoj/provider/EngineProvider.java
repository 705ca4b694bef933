package com.rsa.cryptoj.provider;

/**
 * A generator of random curves of a security strength (the tree lacks this type; written from its
 * caller ECDomainParameters and the factories that make it, CipherFactory4 and DrbgFactory, whose
 * absent PolynomialKeyGen (SignerEngine) implements it).
 */
interface EngineProvider {

    AlgorithmSpec generate(int strength, boolean verifiable, boolean koblitz, int seedLength, int fieldSize,
            ValueBuffer random);
}
