package com.rsa.crypto;

/**
 * Named input values for a crypto module operation.
 */
public interface AlgInputParams extends AlgorithmParams {

    Object get(String name);

    void set(String name, Object value);
}
