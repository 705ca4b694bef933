package com.rsa.cryptoj.provider;

/**
 * A named choice of ProviderHolder (its subclass PkcsProfile names itself and its holder;
 * ProviderHolder.select asks it for the holder).
 */
abstract class ProviderSpec extends AlgorithmBase {
    ProviderSpec(String name) {
        super(name);
    }

    abstract ProviderHolder getProvider();
}
