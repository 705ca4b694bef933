package com.rsa.cryptoj.provider;

/**
 * The field size of a generated prime curve (for its caller SignerEngine, the prime candidate of
 * AbstractEcKeyGenerator, which asks each curve's order for at least max(2 strength - 1, 160)
 * bits): twice the strength, at least 160, plus 8 bits of room for the cofactor.
 */
final class BitLengthUtil {

    private BitLengthUtil() {
    }

    static int toBitSize(int strength) {
        return Math.max(2 * strength, 160) + 8;
    }
}
