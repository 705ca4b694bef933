package com.rsa.cryptoj.provider;

import java.util.Arrays;

/**
 * TLS utility class and constants.
 */
class TlsUtil {

    /** TLS protocol version (0x0301). */
    public static final int PROTOCOL_VERSION = 0x0301;

    /** Label used for the master secret. */
    static final byte[] MASTER_SECRET_LABEL = "master secret".getBytes();

    /** Fill value of the first entry in PAD_BYTES. */
    private static final int PAD_BASE = 0x41;

    /** Byte arrays of lengths 1 to 10, the i-th filled with PAD_BASE + i. */
    static final byte[][] PAD_BYTES = buildPadTable();

    /**
     * Builds the PAD_BYTES table.
     * @return the table
     */
    private static byte[][] buildPadTable() {
        byte[][] pad = new byte[10][];

        for (int i = 0; i < pad.length; i++) {
            // Entry i has length i + 1 and every byte equals 0x41 + i. So pad[0] is one 0x41 byte
            // and pad[9] is ten 0x4A bytes.
            pad[i] = new byte[i + 1];
            Arrays.fill(pad[i], (byte)(PAD_BASE + i));
        }

        return pad;
    }

    /**
     * Concatenates two byte arrays.
     * @param src1 first byte array.
     * @param src2 second byte array.
     * @return byte array result of concat(src1, src2).
     */
    static byte[] concat(byte[] src1, byte[] src2) {
        // Null arguments throw NullPointerException. The result is always a new array, and neither
        // input is changed.
        int src1Len = src1.length;
        int src2Len = src2.length;

        byte[] src = new byte[src1Len + src2Len];

        System.arraycopy(src1, 0, src, 0, src1Len);
        System.arraycopy(src2, 0, src, src1Len, src2Len);

        return src;
    }
}
