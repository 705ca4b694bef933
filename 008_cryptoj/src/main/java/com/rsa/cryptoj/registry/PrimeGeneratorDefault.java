package com.rsa.cryptoj.registry;

/**
 * Selector that returns a new DefaultPrimeEngine on every call.
 */
final class PrimeGeneratorDefault extends ProviderSelector {
    EncodedParams newInstance() { return new DefaultPrimeEngine(); }
}
