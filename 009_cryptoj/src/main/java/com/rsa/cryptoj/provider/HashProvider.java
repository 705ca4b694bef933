package com.rsa.cryptoj.provider;

final class HashProvider extends Signer {

    /**
     * Creates a new hash instance.
     *
     * @return a new hash instance.
     */
    Capabilities createCapabilities() {
        // Returns a new KeyedEngine2 on every call; instances are never shared.
        return new KeyedEngine2();
    }
}
