package com.rsa.cryptoj.provider;

/**
 * All behaviour comes from DesCipherBase with AlgorithmOid.DEFAULT.
 */
public class DesEngine extends DesCipherBase {
    public DesEngine() {
        super( AlgorithmOid.DEFAULT );
    }
}
