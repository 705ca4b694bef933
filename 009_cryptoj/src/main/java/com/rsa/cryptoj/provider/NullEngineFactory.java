/*
 * Key factory loader whose `createEngine` returns null instead of an engine.
 */
package com.rsa.cryptoj.provider;

final class NullEngineFactory extends KeyFactoryLoader {
    CipherMarker createEngine() {
        return null;
    }
}
