package com.rsa.crypto;

/** Domain parameters of an asymmetric algorithm. */
public interface DomainParams extends AlgorithmParams {
}
