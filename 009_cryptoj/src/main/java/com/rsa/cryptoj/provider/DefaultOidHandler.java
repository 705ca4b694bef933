/*
 * Binds OidHandlerBase to the shared AlgorithmOid.INSTANCE and adds nothing else.
 */
package com.rsa.cryptoj.provider;

public class DefaultOidHandler extends OidHandlerBase {
    public DefaultOidHandler() {
        super(AlgorithmOid.INSTANCE);
    }
}
