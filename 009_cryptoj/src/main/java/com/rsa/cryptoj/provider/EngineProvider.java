package com.rsa.cryptoj.provider;

/**
 * A generator of random curves of a security strength (its caller is ECDomainParameters;
 * CipherFactory4 and DrbgFactory make it, as PolynomialKeyGen and SignerEngine, on their base
 * AbstractEcKeyGenerator).
 */
interface EngineProvider {

    AlgorithmSpec generate(int strength, boolean verifiable, boolean koblitz, int seedLength, int fieldSize,
            ValueBuffer random);
}
