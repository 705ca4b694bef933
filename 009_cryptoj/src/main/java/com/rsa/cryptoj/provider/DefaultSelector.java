package com.rsa.cryptoj.provider;

/** The fallback stream cipher selector (AlgorithmSelector.DEFAULT): makes none. */
final class DefaultSelector extends AlgorithmSelector {
    KeyedCipher createDefault() {
        return null;
    }
}
