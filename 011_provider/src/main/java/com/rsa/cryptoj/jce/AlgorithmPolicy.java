package com.rsa.cryptoj.jce;

import com.rsa.crypto.AlgInputParams;

/**
 * The algorithm policy of a module (implemented by FipsAlgorithmChecker, asked by
 * OperationDispatcher and the Java module): the primary
 * operation checks the security strength of the inputs, the secondary one the RSA key parameters.
 * A name the policy refuses raises SecurityException.
 */
public interface AlgorithmPolicy {

    void checkMac(String name);

    void checkSignatureAlgorithm(String name);

    void checkCipherAlgorithm(String name);

    ProviderContext getSecurityRange();

    void checkSecurityStrength(AlgInputParams params);

    void checkRsaKeyParams(AlgInputParams params);

    default void applyPrimary(AlgInputParams params) {
        checkSecurityStrength(params);
    }

    default void applySecondary(AlgInputParams params) {
        checkRsaKeyParams(params);
    }
}
