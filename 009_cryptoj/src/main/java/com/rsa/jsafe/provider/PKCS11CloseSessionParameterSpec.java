package com.rsa.jsafe.provider;

import java.security.spec.AlgorithmParameterSpec;

/**
 * Asks a signature to close its PKCS #11 session (the tree lacks this
 * class; written from its callers).
 */
public class PKCS11CloseSessionParameterSpec implements AlgorithmParameterSpec {
}
