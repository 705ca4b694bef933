package com.rsa.cryptoj.provider;

/**
 * Builds the DER DigestInfo (algorithm header followed by the digest value) that PKCS #1
 * signatures carry (the tree lacks this type; written from SHA256Digest, which implements it).
 */
public interface DigestInfoEncoder {

    /** Length of the DigestInfo: header plus digest. */
    int getTagLength();

    /** Writes the header and the digest at out[outOff] and returns the length written. */
    int encodeDigestInfo(byte[] input, int inOff, byte[] out, int outOff);
}
