package com.rsa.cryptoj.provider;

/**
 * All behaviour is inherited from TlsRsaPremasterKeyGenerator, bound to AlgorithmId2.DEFAULT.
 */
public class DefaultTlsRsaPremasterKeyGeneratorByAlgorithmId2 extends TlsRsaPremasterKeyGenerator {

    public DefaultTlsRsaPremasterKeyGeneratorByAlgorithmId2() {
        super(AlgorithmId2.DEFAULT);
    }
}
