package com.rsa.cryptoj.keyfactory;

import java.math.BigInteger;

/** BigInteger helpers of the key factories. */
final class BigIntegerUtil {

    private BigIntegerUtil() {
    }

    /** The unsigned big-endian magnitude, without BigInteger's sign byte. */
    static byte[] toBytes(BigInteger value) {
        byte[] bytes = value.toByteArray();
        return bytes.length > 1 && bytes[0] == 0 ? java.util.Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }
}
