package com.rsa.crypto;

/** A loaded crypto module with its version and entropy source (the tree lacks this type; written from its callers). */
public interface ModuleConfig extends CryptoModule {

    double getVersionDouble();

    void setEntropySource(EntropySource source);
}
