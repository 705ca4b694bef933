package com.rsa.cryptoj.provider;

/**
 * All behaviour is inherited from OaepSha1Engine, bound to the default context.
 */
public class DsaKeyGenerator2 extends OaepSha1Engine {

    public DsaKeyGenerator2() {
        super(DefaultRandom.getDefault());
    }
}
