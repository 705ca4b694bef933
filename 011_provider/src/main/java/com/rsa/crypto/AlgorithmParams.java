package com.rsa.crypto;

/** Parameters handed to a crypto module object. */
public interface AlgorithmParams {
}
