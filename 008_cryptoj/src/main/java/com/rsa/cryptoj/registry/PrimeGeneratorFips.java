package com.rsa.cryptoj.registry;

/**
 * Selector that returns a new FipsPrimeEngine on every call.
 */
final class PrimeGeneratorFips extends ProviderSelector {
    EncodedParams newInstance() { return new FipsPrimeEngine(); }
}
