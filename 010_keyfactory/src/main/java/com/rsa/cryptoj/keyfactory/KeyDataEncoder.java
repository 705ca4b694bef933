package com.rsa.cryptoj.keyfactory;

/** Key data layouts. */
final class KeyDataEncoder {

    private KeyDataEncoder() {
    }

    /** The components of first followed by those of second. */
    static byte[][] concatenate(byte[][] first, byte[][] second) {
        byte[][] out = new byte[first.length + second.length][];
        System.arraycopy(first, 0, out, 0, first.length);
        System.arraycopy(second, 0, out, first.length, second.length);
        return out;
    }
}
