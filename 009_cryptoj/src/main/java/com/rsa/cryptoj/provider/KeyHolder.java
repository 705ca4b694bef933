package com.rsa.cryptoj.provider;

/**
 * An engine that holds a key and the context it was built for (the types that extend it are
 * ValueBuffer, RsaKeyEngine and ContextHolder, which checks itself against the FIPS algorithm
 * policy as an AlgorithmComponent). EngineInit hands it its context: setContext/getContext.
 */
public interface KeyHolder extends AlgorithmComponent {

    void setContext(FipsContext context);

    FipsContext getContext();
}
