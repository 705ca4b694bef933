/*
 * RSA engine whose `setKeys` stores the caller's BigNum array by reference and whose spec is
 * SignatureAlgorithm.RSA.
 */
package com.rsa.cryptoj.provider;

public class KeyArrayHolder extends RsaEngine implements Capabilities {

    void setKeys(BigNum[] keyParts) {
        this.keyParts = keyParts;
    }

    @Override
    public AlgorithmBase getSpec() {
        return SignatureAlgorithm.RSA;
    }
}
