package com.rsa.jsafe.provider;

import java.security.spec.AlgorithmParameterSpec;

/**
 * Asks a signature to open a PKCS #11 session and work in it (the tree lacks this
 * class; written from its callers).
 */
public class PKCS11SessionParameterSpec implements AlgorithmParameterSpec {
}
