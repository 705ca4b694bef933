package com.rsa.crypto;

/** A loaded crypto module with its version and entropy source. */
public interface ModuleConfig extends CryptoModule {

    double getVersionDouble();

    void setEntropySource(EntropySource source);
}
