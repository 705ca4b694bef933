package com.rsa.cryptoj.provider;

import java.math.BigInteger;

/**
 * Conversions between numbers and big-endian bytes, and between password chars and bytes (its
 * callers name one conversion per file: encode, toBytes and toUnsignedBytes; toPaddedBytes and
 * toFixedBytes; encodeInt and intToBytes; writeInt and encodeInt; encodeLong, putLong and
 * writeLong; decodeLong, getLong and readLong).
 */
public final class BigIntegerCodec {

    private BigIntegerCodec() {
    }

    /** The magnitude of n, big-endian, without a sign byte (one zero byte for zero). */
    static byte[] toUnsignedBytes(BigInteger n) {
        byte[] b = n.abs().toByteArray();
        if (b.length > 1 && b[0] == 0) {
            byte[] r = new byte[b.length - 1];
            System.arraycopy(b, 1, r, 0, r.length);
            return r;
        }
        return b;
    }

    static byte[] encode(BigInteger n) {
        return toUnsignedBytes(n);
    }

    static byte[] toBytes(BigInteger n) {
        return toUnsignedBytes(n);
    }

    /** The magnitude of n in exactly length bytes, zeros in front (high bytes cut if longer). */
    static byte[] toFixedBytes(BigInteger n, int length) {
        byte[] b = toUnsignedBytes(n);
        byte[] r = new byte[length];
        int k = Math.min(b.length, length);
        System.arraycopy(b, b.length - k, r, length - k, k);
        return r;
    }

    static byte[] toPaddedBytes(BigInteger n, int length) {
        return toFixedBytes(n, length);
    }

    /** The non-negative number of length big-endian bytes. */
    static BigInteger decode(byte[] b, int offset, int length) {
        return new BigInteger(1, b, offset, length);
    }

    static void writeInt(int v, byte[] out, int offset) {
        for (int i = 0; i < 4; i++)
            out[offset + i] = (byte) (v >>> (24 - 8 * i));
    }

    static void encodeInt(int v, byte[] out, int offset) {
        writeInt(v, out, offset);
    }

    static byte[] encodeInt(int v) {
        byte[] b = new byte[4];
        writeInt(v, b, 0);
        return b;
    }

    static byte[] intToBytes(int v) {
        return encodeInt(v);
    }

    static void writeLong(long v, byte[] out, int offset) {
        for (int i = 0; i < 8; i++)
            out[offset + i] = (byte) (v >>> (56 - 8 * i));
    }

    static void encodeLong(long v, byte[] out, int offset) {
        writeLong(v, out, offset);
    }

    static void putLong(long v, byte[] out, int offset) {
        writeLong(v, out, offset);
    }

    static byte[] toBytes(long v) {
        byte[] b = new byte[8];
        writeLong(v, b, 0);
        return b;
    }

    /** The number of length big-endian bytes. */
    static long readLong(byte[] b, int offset, int length) {
        long v = 0;
        for (int i = 0; i < length; i++)
            v = (v << 8) | (b[offset + i] & 0xFF);
        return v;
    }

    static long decodeLong(byte[] b, int offset, int length) {
        return readLong(b, offset, length);
    }

    static long getLong(byte[] b, int offset, int length) {
        return readLong(b, offset, length);
    }

    static int readInt(byte[] b, int offset, int length) {
        return (int) readLong(b, offset, length);
    }

    /** A password's chars as bytes, one a char (its low eight bits), as PKCS #5 takes them. */
    static byte[] toBytes(char[] chars) {
        byte[] b = new byte[chars.length];
        for (int i = 0; i < chars.length; i++)
            b[i] = (byte) chars[i];
        return b;
    }

    public static char[] toChars(byte[] b) {
        char[] c = new char[b.length];
        for (int i = 0; i < b.length; i++)
            c[i] = (char) (b[i] & 0xFF);
        return c;
    }
}
