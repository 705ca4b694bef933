package com.rsa.cryptoj.provider;

/**
 * OaepSha1Engine bound to the default context; it adds no methods.
 */
public class OaepEngineImpl
    extends OaepSha1Engine {

    

    /**
     * Public constructor.
     */
    public OaepEngineImpl() {
        super(DefaultRandom.getDefault());
    }
}
