package com.rsa.crypto;

/** A key held by a crypto module (the tree lacks this type; written from its callers). */
public interface Key extends Cloneable {

    String getAlg();

    void clearSensitiveData();

    Object clone();
}
