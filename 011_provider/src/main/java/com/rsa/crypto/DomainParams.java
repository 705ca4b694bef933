package com.rsa.crypto;

/** Domain parameters of an asymmetric algorithm (the tree lacks this type; written from its callers). */
public interface DomainParams extends AlgorithmParams {
}
