package com.rsa.cryptoj.provider;

import java.security.Provider;

public class ProviderServiceFactory {
    ProviderServiceFactory() {
    }

    /**
     * Provider.Service instantiates the implementation by its class name, so that name must be
     * loadable.
     */
    public static Provider.Service newService(Provider provider, ServiceInfo info, FipsContext context) {
        return new ProviderService(provider, info.serviceType, info.algorithm, info.implementation.getName(), context, info.attributes);
    }
}
