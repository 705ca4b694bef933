package com.rsa.cryptoj.provider;

/**
 * The common type of the library's key objects, private (CipherMarker) and public
 * (PublicKeyParams).
 */
public interface TokenStore extends Copyable, Resettable, AlgorithmComponent {

    /** The key's type: a KeyType for a public key, a KeyType2 for a private one. */
    AlgorithmBase getKeyType();

    /** The key as its parts in the named format (for RSA: "RSAPublicKey" the modulus and exponent, ...). */
    byte[][] getComponents(String format) throws KeyFormatException;

    /** The key as its parts in its own format. */
    byte[][] getParts() throws KeyFormatException;

    /** The key's DER encoding (X.509 SubjectPublicKeyInfo, PKCS #8 PrivateKeyInfo), as one part. */
    byte[][] getEncodedParts() throws KeyFormatException;

    /** Sets the key from its parts in the named format. */
    void setComponents(String format, byte[][] parts) throws KeyFormatException;

    /** Sets the key from its parts in its own format. */
    void setComponents(byte[][] parts) throws KeyFormatException;

    /** The formats getComponents gives the key in now (none while it is not set). */
    String[] getFormats();

    /** A copy of the key's domain parameters (DSA, DH, EC), or null for a key that has none (RSA). */
    ECParamSet getParams();

    /** Sets the key from its DER encoding at offset. */
    void decode(byte[] encoding, int offset) throws KeyFormatException;
}
