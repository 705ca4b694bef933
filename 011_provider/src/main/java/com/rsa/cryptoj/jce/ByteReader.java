/*
 * Converts big-endian byte ranges to numbers, and numbers back to bytes.
 */
package com.rsa.cryptoj.jce;

import java.math.BigInteger;

/** Big-endian integers in byte arrays. */
final class ByteReader {

    private ByteReader() {
    }

    static long readLong(byte[] data, int offset, int length) {
        long value = 0;
        for (int i = 0; i < length; i++) {
            // Each byte shifts the total up eight bits, so {0x01, 0x02} gives 0x0102 = 258. Beyond
            // eight bytes the earliest ones shift out, and readInt keeps only the low 32 bits.
            value = (value << 8) | (data[offset + i] & 0xff);
        }
        return value;
    }

    static int readInt(byte[] data, int offset, int length) {
        return (int) readLong(data, offset, length);
    }

    static int toInt(byte[] data) {
        return readInt(data, 0, data.length);
    }

    /** Four bytes, big-endian. */
    static byte[] toBytes(int value) {
        return new byte[] {(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    /** The unsigned magnitude, without a sign byte. */
    static byte[] toBytes(BigInteger value) {
        return new com.rsa.crypto.BigNum(value.toByteArray()).toOctetString();
    }
}
