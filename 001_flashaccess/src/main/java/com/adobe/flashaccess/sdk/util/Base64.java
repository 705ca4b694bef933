package com.adobe.flashaccess.sdk.util;

/**
 * Base64 encoding utility
 *
 */
public class Base64 {
    private Base64() {
    }

    /**
     * Encodes bytes as Base64 text (standard alphabet, padded, no line breaks)
     *
     * @param data
     *            the bytes to encode
     * @return the ASCII bytes of the Base64 text
     */
    public static byte[] toBase64(byte[] data) {
        return java.util.Base64.getEncoder().encode(data);
    }
}
