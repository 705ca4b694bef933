/*
 * Key-provider factory that yields no engine: newInstance returns null.
 */
package com.rsa.cryptoj.registry;

final class NullKeyProvider extends AbstractKeyProvider {
    KeyProviderEngine newInstance() { return null; }
}
