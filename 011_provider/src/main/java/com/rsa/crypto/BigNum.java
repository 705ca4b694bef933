package com.rsa.crypto;

import java.math.BigInteger;

/**
 * A non-negative integer held by a crypto module's key, over java.math.BigInteger.
 */
public final class BigNum {

    private final BigInteger value;

    public BigNum(byte[] magnitude) {
        this.value = new BigInteger(1, magnitude);
    }

    /** The big-endian magnitude, without a sign byte; zero gives one zero byte. */
    public byte[] toOctetString() {
        byte[] bytes = value.toByteArray();
        if (bytes.length > 1 && bytes[0] == 0) {
            byte[] out = new byte[bytes.length - 1];
            System.arraycopy(bytes, 1, out, 0, out.length);
            return out;
        }
        return bytes;
    }

    public int getBitLength() {
        return value.bitLength();
    }
}
