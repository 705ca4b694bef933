package com.rsa.cryptoj.provider;

/**
 * The life cycle side of the RSA engine API CipherEngineApi (its one implementation is RsaEngine,
 * whose copy and reset CipherState2 already declares): the context RsaEngineFactory hands each
 * engine it makes.
 */
public interface EngineLifecycle {

    void setContext(FipsContext context);
}
