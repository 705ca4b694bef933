package com.rsa.cryptoj.provider;

/**
 * All behaviour is inherited from ProviderServiceBase, bound to AlgorithmInfo.DEFAULT.
 */
public class DefaultProviderService extends ProviderServiceBase {

    public DefaultProviderService() {
        super(AlgorithmInfo.DEFAULT);
    }
}
