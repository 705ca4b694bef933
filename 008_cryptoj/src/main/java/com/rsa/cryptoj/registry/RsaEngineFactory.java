package com.rsa.cryptoj.registry;

final class RsaEngineFactory extends AbstractEngineFactory {
    /**
     * Returns a new RsaEngine on every call.
     */
    EngineBase createEngine() { return new RsaEngine(); }
}
