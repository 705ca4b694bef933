package com.rsa.cryptoj.provider;

/** The fallback stream cipher selector (AlgorithmSelector.DEFAULT; the tree lacks this class): makes none. */
final class DefaultSelector extends AlgorithmSelector {
    KeyedCipher createDefault() {
        return null;
    }
}
