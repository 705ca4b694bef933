package com.rsa.cryptoj.provider;

import com.rsa.cryptoj.j.kK;

final class NamedSpec extends MacType {
   
    NamedSpec(String loadToken, AlgorithmId getDomain) {
        super(loadToken, getDomain);
    }

    @Override
    public kK createInstance() {
        // Always reports ALTERNATE, whatever token and domain were passed in.
        return kK.b;
    }

  

}
