package com.rsa.cryptoj.provider;

/**
 * The selector of ISO 10126 padding (ImplementationSelector.IMPL_ALTERNATE):
 * PKCS #5's layout with random bytes before the count.
 */
final class AlternateSelector extends ImplementationSelector {
    SecureRandomSource create() {
        return new SecureRandomSourceImpl(true);
    }
}
