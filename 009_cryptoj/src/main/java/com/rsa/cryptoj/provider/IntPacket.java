package com.rsa.cryptoj.provider;

/**
 * One entry of KnownAnswerVectors, as that table's comment describes it: the strength, a second
 * number, the input, a flag and the expected output (null where the flag is set). Nothing in the
 * library reads an entry.
 */
final class IntPacket {

    final int strength;
    final int second;
    final byte[] input;
    final boolean flag;
    final byte[] expected;

    IntPacket(int strength, int second, byte[] input, boolean flag, byte[] expected) {
        this.strength = strength;
        this.second = second;
        this.input = input;
        this.flag = flag;
        this.expected = expected;
    }
}
