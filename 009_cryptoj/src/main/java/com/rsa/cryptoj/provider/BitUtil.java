package com.rsa.cryptoj.provider;

/**
 * Word and bit counts of binary field elements.
 */
final class BitUtil {

    private BitUtil() {
    }

    /** The number of 32-bit words of a degree-bit element. */
    static int wordsFor(int bits) {
        return (bits + 31) >>> 5;
    }

    static int wordCount(int bits) {
        return wordsFor(bits);
    }

    /** The number of bits the top word of a degree-bit element uses, 1 to 32. */
    static int topWordBits(int bits) {
        int b = bits & 31;
        return b == 0 ? 32 : b;
    }

    static int topBits(int bits) {
        return topWordBits(bits);
    }

    /** The bit of 'bits' within its word (WindowTableBuilder's top-window mask). */
    static int bitOffset(int bits) {
        return bits & 31;
    }

    /** The word that holds bit 'bits'. */
    static int wordIndex(int bits) {
        return bits >>> 5;
    }

    static int byteLength(int bits) {
        return (bits + 7) >>> 3;
    }

    /** Clears the bits at and above bit 'bits' of the top word; 0 keeps the whole word. */
    static void maskTopWord(int[] words, int wordCount, int bits) {
        if (bits != 0) {
            words[wordCount - 1] &= (1 << bits) - 1;
        }
        for (int i = wordCount; i < words.length; i++) {
            words[i] = 0;
        }
    }

    /**
     * The greatest common divisor of the three: the CM generation's test that a reduced form
     * [a, b/2, c] is primitive (CurveScheme and CmDiscriminantFinder ask for 1).
     */
    static int jacobi(int a, int b, int c) {
        return java.math.BigInteger.valueOf(a).gcd(java.math.BigInteger.valueOf(b))
                .gcd(java.math.BigInteger.valueOf(c)).intValue();
    }

    /** Whether bit 'bit' (0 to 31) of the word is set. */
    static boolean testBit(int word, int bit) {
        return ((word >>> bit) & 1) != 0;
    }
}
