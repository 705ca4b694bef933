package com.rsa.cryptoj.provider;

/**
 * An engine that holds a key and the context it was built for (the tree lacks this type; written
 * from the types that extend it, ValueBuffer, RsaKeyEngine and ContextHolder, which checks itself
 * against the FIPS algorithm policy as an AlgorithmComponent). EngineInit hands it its context:
 * setContext/getContext, as the engines name them (EngineInit's setFipsContext/getFipsContext).
 */
public interface KeyHolder extends AlgorithmComponent {

    void setContext(FipsContext context);

    FipsContext getContext();
}
