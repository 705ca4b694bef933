package com.rsa.cryptoj.provider;

/** The selector of no padding (ImplementationSelector.IMPL_BLOCK): NoPaddingImpl. */
final class DefaultBlockFactory extends ImplementationSelector {
    SecureRandomSource create() {
        return new NoPaddingImpl();
    }
}
