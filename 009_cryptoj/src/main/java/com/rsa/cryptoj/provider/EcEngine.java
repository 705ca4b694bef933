package com.rsa.cryptoj.provider;

/**
 * The arithmetic of a DSA or ECDSA signature over a digest already made (AbstractEcdsaEngine
 * implements it; its caller AbstractPbeCipher names it EngineBase and ECDsaEngine).
 */
interface EcEngine {

    /** Signs the digest in hash with the private key, drawing the per-message secret from random. */
    BlockTransform2 computeSignature(CipherMarker key, ValueBuffer random, byte[] hash, int offset, int length)
            throws ProviderException2, SecurityParamException, BadPaddingException2;

    /** Reads a signature: format 1 is r and s side by side, any other their DER SEQUENCE. */
    BlockTransform2 decodePoint(byte[] signature, int offset, int format) throws CryptoException, ProviderException2;

    /** Checks the signature of the digest in hash with the public key. */
    boolean verifySignature(PublicKeyParams key, byte[] hash, int length, int offset, SignatureBase signature)
            throws BadPaddingException2, ProviderException2;
}
