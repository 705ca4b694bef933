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
        // 011's and 010's SPI classes take the provider context and module list of their generation
        // instead of a FipsContext.
        try {
            info.implementation.getConstructor(FipsContext.class);
        } catch (NoSuchMethodException e) {
            return new com.rsa.cryptoj.jce.JceProviderService(provider, info.serviceType, info.algorithm,
                    info.implementation.getName(), info.attributes);
        }
        return new ProviderService(provider, info.serviceType, info.algorithm, info.implementation.getName(), context, info.attributes);
    }
}
