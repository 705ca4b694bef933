package com.rsa.cryptoj.provider;

/**
 * OaepSha1Engine bound to AlgorithmId2.DEFAULT; it adds no methods.
 */
public class OaepEngineImpl
    extends OaepSha1Engine {

    

    /**
     * Public constructor.
     */
    public OaepEngineImpl() {
        super(AlgorithmId2.DEFAULT);
    }
}
