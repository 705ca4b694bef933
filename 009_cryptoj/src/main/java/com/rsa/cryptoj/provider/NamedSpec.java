package com.rsa.cryptoj.provider;

final class NamedSpec extends KeyFormatType {
   
    NamedSpec(String loadToken, AlgorithmId getDomain) {
        super(loadToken, getDomain);
    }

    @Override
    CryptoProvider3 getProvider() {
        // Always reports ALTERNATE, whatever token and domain were passed in.
        return CryptoProvider3.ALTERNATE;
    }

  

}
