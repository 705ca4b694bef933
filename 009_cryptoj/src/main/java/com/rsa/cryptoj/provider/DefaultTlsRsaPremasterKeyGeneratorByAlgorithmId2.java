package com.rsa.cryptoj.provider;

/**
 * All behaviour is inherited from TlsRsaPremasterKeyGenerator, bound to the default context.
 */
public class DefaultTlsRsaPremasterKeyGeneratorByAlgorithmId2 extends TlsRsaPremasterKeyGenerator {

    public DefaultTlsRsaPremasterKeyGeneratorByAlgorithmId2() {
        super(DefaultRandom.getDefault());
    }
}
