package com.rsa.cryptoj.provider;

/**
 * All behaviour is inherited from PbeWithMd5AndDesCipher, bound to AlgorithmInfo.DEFAULT.
 */
public class DsaParamsProvider extends PbeWithMd5AndDesCipher {

    public DsaParamsProvider() {
        super(AlgorithmInfo.DEFAULT);
    }
}
