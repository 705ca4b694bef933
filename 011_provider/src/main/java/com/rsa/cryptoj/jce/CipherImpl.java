package com.rsa.cryptoj.jce;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;

/**
 * The RSA key transport cipher 011's CMS code makes through CryptoFactory: "RSA" (PKCS #1 v1.5) and
 * the OAEP transformations, handed on to the JDK's RSA cipher (SunJCE).
 */
final class CipherImpl {

    private final String transformation;
    private Cipher cipher;

    CipherImpl(String algorithm) {
        this.transformation = algorithm.equalsIgnoreCase("RSA") ? "RSA/ECB/PKCS1Padding"
                : algorithm.replaceFirst("(?i)WithSHA(\\d)", "WithSHA-$1");
    }

    void engineInit(int mode, Key key, SecureRandom random) throws GeneralSecurityException {
        engineInit(mode, key, null, random);
    }

    /** With OAEP's parameters (AlgOidMapper.oaepSpec), else null for the transformation's own. */
    void engineInit(int mode, Key key, AlgorithmParameterSpec spec, SecureRandom random)
            throws GeneralSecurityException {
        cipher = Cipher.getInstance(transformation, "SunJCE");
        if (spec != null) {
            cipher.init(mode, key, spec, random);
        } else if (random == null) {
            cipher.init(mode, key);
        } else {
            cipher.init(mode, key, random);
        }
    }

    byte[] engineDoFinal(byte[] input, int offset, int length) throws GeneralSecurityException {
        return cipher.doFinal(input, offset, length);
    }

    void clearState() {
        cipher = null;
    }
}
