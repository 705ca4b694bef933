package com.rsa.jsafe;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.RSAKeyGenParameterSpec;

/**
 * Generates a key pair: getInstance, generateInit, generate, then the two keys.
 */
public class JSAFE_KeyPair {

    private KeyPairGenerator generator;
    private boolean initialised;
    private KeyPair pair;

    private JSAFE_KeyPair(KeyPairGenerator generator) {
        this.generator = generator;
    }

    /**
     * Returns a key pair generator of the algorithm ("RSA") on the device list.
     *
     * @throws JSAFE_UnimplementedException if no listed device implements the algorithm
     */
    public static JSAFE_KeyPair getInstance(String algorithm, String device)
            throws JSAFE_UnimplementedException {
        if (!JSAFE_MessageDigest.isJavaDevice(device) || !"RSA".equals(algorithm)) {
            throw new JSAFE_UnimplementedException(algorithm + " key pairs are not available on " + device);
        }
        try {
            return new JSAFE_KeyPair(KeyPairGenerator.getInstance("RSA"));
        } catch (GeneralSecurityException e) {
            throw new JSAFE_UnimplementedException(e.getMessage());
        }
    }

    /**
     * Sets up the generation. For RSA params is null and keyGenParams holds the modulus size in
     * bits and the public exponent.
     *
     * @throws JSAFE_InvalidParameterException if the size or exponent is not acceptable
     */
    public void generateInit(JSAFE_Parameters params, int[] keyGenParams, JSAFE_SecureRandom random)
            throws JSAFE_InvalidParameterException {
        if (keyGenParams == null || keyGenParams.length != 2) {
            throw new JSAFE_InvalidParameterException("RSA key generation takes a key size and a public exponent");
        }
        try {
            generator.initialize(new RSAKeyGenParameterSpec(keyGenParams[0], BigInteger.valueOf(keyGenParams[1])), random);
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new JSAFE_InvalidParameterException("Invalid RSA key generation parameters: " + e.getMessage());
        }
        initialised = true;
    }

    /**
     * Generates the key pair.
     *
     * @throws JSAFE_InvalidUseException if generateInit has not been called
     */
    public void generate() throws JSAFE_InvalidUseException {
        if (!initialised) {
            throw new JSAFE_InvalidUseException("Object not initialized for key generation");
        }
        pair = generator.generateKeyPair();
    }

    public JSAFE_PublicKey getPublicKey() {
        return pair == null ? null : new JSAFE_PublicKey(pair.getPublic());
    }

    public JSAFE_PrivateKey getPrivateKey() {
        return pair == null ? null : new JSAFE_PrivateKey(pair.getPrivate());
    }

    /** Forgets the generated keys; the object must be initialised again before use. */
    public void clearSensitiveData() {
        pair = null;
        initialised = false;
    }
}
