/*
 * A MAC type whose createInstance returns the HMAC_PROVIDER field on each call, whatever token and
 * domain it was built with.
 */
package com.rsa.cryptoj.provider;

import com.rsa.cryptoj.j.MacEngineProvider;

final class NamedSpec extends MacType {
   
    NamedSpec(String loadToken, AlgorithmId getDomain) {
        super(loadToken, getDomain);
    }

    @Override
    public MacEngineProvider createInstance() {
        return MacEngineProvider.HMAC_PROVIDER;
    }

  

}
