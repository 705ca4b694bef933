/*
 * Block engine that passes AlgorithmOid.DEFAULT to its base class.
 */
package com.rsa.cryptoj.provider;

public class DefaultBlockEngine extends BaseBlockEngine {

    public DefaultBlockEngine() {
        super(AlgorithmOid.DEFAULT);
    }
}
