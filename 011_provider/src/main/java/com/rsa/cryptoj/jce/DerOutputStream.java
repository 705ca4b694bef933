/*
 * Builds DER bytes in memory. writeHeader emits an identifier and a length, write appends content
 * after an optional primitive header, and toByteArray returns everything collected so far.
 */
package com.rsa.cryptoj.jce;

import java.io.ByteArrayOutputStream;

/** Collects a DER encoding. */
final class DerOutputStream {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    void write(byte[] bytes, int offset, int length) {
        out.write(bytes, offset, length);
    }

    /** Bytes as an element of the tag, or as they are for Asn1Tags.contentTag(). */
    void write(int tag, byte[] bytes, int offset, int length) {
        if (tag != Asn1Tags.contentTag()) {
            writeHeader(tag, false, length);
        }
        out.write(bytes, offset, length);
    }

    void writeHeader(int tag, boolean constructed, int length) {
        int tagClass = AsnBuilder.tagClass(tag);
        // Only the low 24 bits of the tag hold the tag number; the tag class goes into the top two
        // bits of the first byte.
        int number = tag & 0xffffff;
        int first = (tagClass << 6) | (constructed ? 0x20 : 0);
        if (number < 31) {
            out.write(first | number);
        } else {
            // Tag numbers of 31 or more use the high-tag form: 0x1F, then base-128 digits, most
            // significant first, with the high bit set on every digit but the last. For example,
            // 200 gives 1F 81 48.
            out.write(first | 0x1f);
            int shift = 28;
            while (shift > 0 && (number >>> shift) == 0) {
                shift -= 7;
            }
            for (; shift > 0; shift -= 7) {
                out.write(0x80 | ((number >>> shift) & 0x7f));
            }
            out.write(number & 0x7f);
        }
        if (length < 128) {
            out.write(length);
        } else {
            // Lengths of 128 or more use the long form: 0x80 plus the byte count, then the length
            // in big-endian bytes. For example, 300 gives 82 01 2C.
            int bytes = length > 0xffffff ? 4 : length > 0xffff ? 3 : length > 0xff ? 2 : 1;
            out.write(0x80 | bytes);
            for (int i = bytes - 1; i >= 0; i--) {
                out.write(length >>> (8 * i));
            }
        }
    }

    byte[] toByteArray() {
        return out.toByteArray();
    }
}
