/*
 * Binds OidAlgorithmBase to the shared AlgorithmOid.INSTANCE and adds nothing else.
 */
package com.rsa.cryptoj.provider;

public class DefaultOidAlgorithm extends OidAlgorithmBase {
    public DefaultOidAlgorithm() {
        super(AlgorithmOid.INSTANCE);
    }
}
