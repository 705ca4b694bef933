package com.rsa.cryptoj.provider;

/**
 * All behaviour is inherited from TlsRsaPremasterKeyGenerator, bound to AlgorithmId2.DEFAULT.
 */
public class RsaKeyFactory extends TlsRsaPremasterKeyGenerator {

    public RsaKeyFactory() {
        super(AlgorithmId2.DEFAULT);
    }
}
