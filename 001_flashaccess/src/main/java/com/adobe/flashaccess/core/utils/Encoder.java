package com.adobe.flashaccess.core.utils;

/**
 * Encoding utilities
 *
 */
public class Encoder {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private Encoder() {
    }

    /**
     * Converts bytes to lower-case hex, two digits a byte
     *
     * @param bytes
     *            the bytes to convert
     * @param separator
     *            text put between two bytes, or null for none
     * @return the hex string
     */
    public static String bytesToHex(byte[] bytes, String separator) {
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0 && separator != null) {
                buf.append(separator);
            }
            buf.append(HEX[(bytes[i] >> 4) & 0xf]).append(HEX[bytes[i] & 0xf]);
        }
        return buf.toString();
    }
}
