/*
 * Public no-argument engine that fixes PaddingBase to AlgorithmOid.DEFAULT and adds no behaviour
 * of its own.
 */
package com.rsa.cryptoj.provider;

public class AesEngine extends PaddingBase {
    public AesEngine() {
        super( AlgorithmOid.DEFAULT );
    }
}
