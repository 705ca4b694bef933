package com.rsa.cryptoj.provider;

/**
 * One vector of TestVectorSuite, the FIPS 186 random generator's known-answer test: the seed, the
 * number of bytes to generate, the extra input (the q
 * the output is reduced by, or null) and the expected bytes.
 */
final class TestVector {

    final byte[] input;
    final int length;
    final byte[] extraInput;
    final byte[] expected;

    TestVector(byte[] input, int length, byte[] extraInput, byte[] expected) {
        this.input = input;
        this.length = length;
        this.extraInput = extraInput;
        this.expected = expected;
    }
}
