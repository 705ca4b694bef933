package com.rsa.cryptoj.provider;

/**
 * One row of the provider's service table (ProviderServiceFactory reads it): the JCA service
 * type, the algorithm's standard name,
 * the SPI class and its aliases.
 */
public final class ServiceInfo {

    final String serviceType;
    final String algorithm;
    final Class implementation;
    final String[] attributes;

    public ServiceInfo(String serviceType, String algorithm, Class implementation, String... aliases) {
        this.serviceType = serviceType;
        this.algorithm = algorithm;
        this.implementation = implementation;
        this.attributes = aliases;
    }
}
