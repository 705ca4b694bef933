/*
 * Binds OidEngineBase to the shared AlgorithmOid.INSTANCE and adds nothing else.
 */
package com.rsa.cryptoj.provider;

public class DefaultOidEngine extends OidEngineBase {
    public DefaultOidEngine() {
        super(AlgorithmOid.INSTANCE);
    }
}
