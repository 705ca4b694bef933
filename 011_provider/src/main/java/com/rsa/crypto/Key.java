package com.rsa.crypto;

/** A key held by a crypto module. */
public interface Key extends Cloneable {

    String getAlg();

    void clearSensitiveData();

    Object clone();
}
