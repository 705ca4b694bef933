package com.rsa.cryptoj.provider;

final class NamedSpec extends MacType {
   
    NamedSpec(String loadToken, AlgorithmId getDomain) {
        super(loadToken, getDomain);
    }

    @Override
    CryptoProvider3 createInstance() {
        // Always reports ALTERNATE, whatever token and domain were passed in.
        return CryptoProvider3.ALTERNATE;
    }

  

}
