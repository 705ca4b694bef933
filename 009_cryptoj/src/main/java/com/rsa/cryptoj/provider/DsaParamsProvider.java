package com.rsa.cryptoj.provider;

/**
 * All behaviour is inherited from PbeWithMd5AndDesCipher, bound to the default context.
 */
public class DsaParamsProvider extends PbeWithMd5AndDesCipher {

    public DsaParamsProvider() {
        super(DefaultRandom.getDefault());
    }
}
