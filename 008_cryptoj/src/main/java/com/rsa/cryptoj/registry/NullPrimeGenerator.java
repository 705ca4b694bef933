/*
 * ProviderSelector variant whose newInstance returns null instead of a params object.
 */
package com.rsa.cryptoj.registry;

final class NullPrimeGenerator extends ProviderSelector {
    EncodedParams newInstance() { return null; }
}
