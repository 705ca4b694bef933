package com.rsa.crypto;

/** Parameters handed to a crypto module object (the tree lacks this type; written from its callers). */
public interface AlgorithmParams {
}
