package com.rsa.cryptoj.provider;

/**
 * All behaviour is inherited from OaepSha1Engine, bound to AlgorithmInfo.DEFAULT.
 */
public class DsaKeyGenerator2 extends OaepSha1Engine {

    public DsaKeyGenerator2() {
        super(AlgorithmInfo.DEFAULT);
    }
}
