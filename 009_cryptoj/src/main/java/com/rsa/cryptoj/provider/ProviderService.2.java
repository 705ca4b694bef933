package com.rsa.cryptoj.provider;

/**
 * All behaviour is inherited from ProviderServiceBase, bound to AlgorithmInfo.DEFAULT.
 */
public class ProviderService extends ProviderServiceBase {

    public ProviderService() {
        super(AlgorithmInfo.DEFAULT);
    }
}
