package com.rsa.cryptoj.provider;

/**
 * Creates new {@link SecureRandomSource} instances.
 */
final class PaddingFactory extends ImplementationSelector {
    SecureRandomSource create() {
        // Returns a new instance on every call; nothing is cached.
        return new SecureRandomSourceImpl();
    }
}
