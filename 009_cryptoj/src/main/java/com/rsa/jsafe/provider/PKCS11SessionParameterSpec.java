package com.rsa.jsafe.provider;

import java.security.spec.AlgorithmParameterSpec;

/**
 * Asks a signature to open a PKCS #11 session and work in it.
 */
public class PKCS11SessionParameterSpec implements AlgorithmParameterSpec {
}
