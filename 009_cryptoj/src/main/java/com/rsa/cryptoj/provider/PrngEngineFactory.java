/*
 * Key factory loader that builds a new PrngEngine on each `createEngine` call.
 */
package com.rsa.cryptoj.provider;

final class PrngEngineFactory extends KeyFactoryLoader {
    CipherMarker createEngine() {
        return new PrngEngine();
    }
}
