package com.rsa.jsafe.provider;

import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

/**
 * GCM parameters: tag length in bytes, length of the authenticated data, IV. Its IV form, which the
 * ciphers take, is the tag length (1 byte), the
 * authenticated data length (8 bytes, big-endian) and the IV, as 009's GcmParameters reads it.
 */
public class GCMParameterSpec implements AlgorithmParameterSpec {

    private final int tagLength;
    private final long aadLength;
    private final byte[] iv;

    public GCMParameterSpec(int tagLength, long aadLength, byte[] iv) {
        this.tagLength = tagLength;
        this.aadLength = aadLength;
        this.iv = iv.clone();
    }

    /** A fresh random 12-byte IV (011's CipherSpecs). */
    public GCMParameterSpec(int tagLength, long aadLength) {
        this(tagLength, aadLength, newIv());
    }

    /** A 16-byte tag and a fresh random 12-byte IV. */
    public GCMParameterSpec(long aadLength) {
        this(16, aadLength, newIv());
    }

    private static byte[] newIv() {
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        return iv;
    }

    public int getTagLength() {
        return tagLength;
    }

    public long getAuthenticatedDataLength() {
        return aadLength;
    }

    public byte[] getInitializationVector() {
        return iv.clone();
    }

    public byte[] convertToIV() {
        byte[] out = new byte[9 + iv.length];
        out[0] = (byte) tagLength;
        for (int i = 0; i < 8; i++) {
            out[1 + i] = (byte) (aadLength >>> (56 - 8 * i));
        }
        System.arraycopy(iv, 0, out, 9, iv.length);
        return out;
    }
}
