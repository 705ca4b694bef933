/*
 * Its methods take components as byte arrays, one set per key type. DSA and DH keys take a
 * PQGParams, which newPQGParams, newDSAParams or newDHParams can supply, since DSAParams and
 * DHParams extend PQGParams. EC keys take an ECParams from one of the newECParams overloads. So
 * the domain parameters are built before the keys that use them.
 */
package com.rsa.crypto;

/**
 * Builds a crypto module's keys and domain parameters from their components.
 */
public interface KeyBuilder {

    /**
     * The key is the length bytes of rawBytes starting at offset, and is named by algorithm.
     */
    SecretKey newSecretKey(byte[] rawBytes, int offset, int length, String algorithm);

    /**
     * The same slice of rawBytes as the overload above, but with no algorithm name given.
     */
    SecretKey newSecretKey(byte[] rawBytes, int offset, int length);

    PasswordKey newPasswordKey(char[] password, int offset, int length);

    RSAPublicKey newRSAPublicKey(byte[] modulus, byte[] publicExponent);

    /**
     * The form with only a modulus and a private exponent; RSAPrivateKey.hasCRTInfo documents
     * false for such a key.
     */
    RSAPrivateKey newRSAPrivateKey(byte[] modulus, byte[] privateExponent);

    RSAPrivateKey newRSAPrivateKey(byte[] modulus, byte[] publicExponent, byte[] privateExponent, byte[] primeP,
            byte[] primeQ, byte[] expP, byte[] expQ, byte[] coeff, byte[][] otherPrimeInfo);

    DSAPrivateKey newDSAPrivateKey(byte[] x, PQGParams params);

    DSAPublicKey newDSAPublicKey(byte[] y, PQGParams params);

    DHPrivateKey newDHPrivateKey(byte[] x, PQGParams params);

    DHPublicKey newDHPublicKey(byte[] y, PQGParams params);

    ECPublicKey newECPublicKey(byte[] x, byte[] y, ECParams params);

    ECPrivateKey newECPrivateKey(byte[] d, ECParams params);

    PQGParams newPQGParams(byte[] p, byte[] q, byte[] g);

    DSAParams newDSAParams(byte[] p, byte[] q, byte[] g, byte[] seed, int counter, String hash);

    DHParams newDHParams(byte[] prime, byte[] base, byte[] subprime, int maxExponentLength);

    DHParams newDHParams(byte[] prime, byte[] base, byte[] subprime, byte[] seed, byte[] hash, int counter);

    /**
     * A named curve; the overloads below take the curve's values explicitly instead.
     */
    ECParams newECParams(String curveName);

    ECParams newECParams(byte[] fieldPrime, byte[] a, byte[] b, byte[] curveSeed, byte[] generatorX,
            byte[] generatorY, int cofactor, byte[] order, String curveDigest, int verificationType);

    ECParams newECParams(int baseFieldType, int[] baseField, byte[] a, byte[] b, byte[] generatorX,
            byte[] generatorY, byte[] order, int cofactor, byte[] seed, String seedType, int seedLength);

    /**
     * The overload at 344 plus a generator seed and the digest that goes with it.
     */
    ECParams newECParams(byte[] fieldPrime, byte[] a, byte[] b, byte[] curveSeed, byte[] generatorX,
            byte[] generatorY, int cofactor, byte[] order, String curveDigest, int verificationType,
            byte[] generatorSeed, String generatorDigest);

    ECParams newECParams(int fieldDegree, int[] midTerms, byte[] a, byte[] b, byte[] curveSeed, byte[] generatorX,
            byte[] generatorY, int cofactor, byte[] order, String curveDigest, int verificationType,
            byte[] generatorSeed, String generatorDigest);
}
