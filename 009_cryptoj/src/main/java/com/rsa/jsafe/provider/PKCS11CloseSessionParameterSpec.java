package com.rsa.jsafe.provider;

import java.security.spec.AlgorithmParameterSpec;

/**
 * Asks a signature to close its PKCS #11 session.
 */
public class PKCS11CloseSessionParameterSpec implements AlgorithmParameterSpec {
}
