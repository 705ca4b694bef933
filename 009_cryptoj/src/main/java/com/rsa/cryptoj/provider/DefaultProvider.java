package com.rsa.cryptoj.provider;

/**
 * Holder that supplies no engine.
 */
final class DefaultProvider extends ProviderHolder {
    /**
     * This holder never supplies an engine, so callers must handle null.
     */
    CipherEngine5 create() {
        return null;
    }
}
