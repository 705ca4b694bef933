package com.rsa.cryptoj.provider;

/**
 * A named choice of ProviderHolder (the tree lacks this class; written from its subclass
 * PkcsProfile, which names itself and its holder, and from ProviderHolder.select, which asks it for
 * the holder: getHolder there is PkcsProfile's getProvider).
 */
abstract class ProviderSpec extends AlgorithmBase {
    ProviderSpec(String name) {
        super(name);
    }

    abstract ProviderHolder getProvider();
}
