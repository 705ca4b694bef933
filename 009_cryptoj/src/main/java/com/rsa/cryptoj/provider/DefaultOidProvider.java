/*
 * Binds OidProviderBase to the shared AlgorithmOid.INSTANCE and adds nothing else.
 */
package com.rsa.cryptoj.provider;

public class DefaultOidProvider extends OidProviderBase {
    public DefaultOidProvider() {
        super(AlgorithmOid.INSTANCE);
    }
}
