package com.rsa.cryptoj.provider;

/**
 * <code>WindowTableBuilder</code> precomputes a table of four-bit window
 * values over a binary field.
 */
final class WindowTableBuilder {

    /**
     * Constructs the window table. Each window holds 16 rows; row
     * <code>(window << 4) + k</code> holds the XOR combination of the
     * shifted values selected by the bits of <code>k</code>.
     *
     * @param    curvePrimes   the binary field parameters
     *
     * @return   the window table
     */
    static int[][] buildWindowTable(Parameters curvePrimes) {
        int degree = curvePrimes.getDegree();
        int windowCount = curvePrimes.getWindowCount();
        int wordCount = curvePrimes.getWordCount();
        // Rounds the degree down to a multiple of 4; degree 163 gives 160.
        int lowestWindowBit = 4 * (degree / 4);

        // The following are needed for the top-most window
        int lowWordBitCount = BitUtil.bitOffset(degree);
        int lowWordOffset = BitUtil.wordIndex(degree);
        int lowWordMask = (1 << lowWordBitCount);

        int[] base = curvePrimes.getBase().getWords();
        int[] value = new int[wordCount];
        System.arraycopy(base, 0, value, 0, wordCount);

        // Row 16 * i is never written and stays zero, the empty combination.
        int[][] table = new int[16 * (windowCount + 1)][wordCount];

        for (int i = 0; i <= windowCount; i++) {

            // Clears the bits at and above the degree in the top word before each window, so the
            // value stays below the degree.
            if (lowWordBitCount != 0) {
                // Mask the top window
                value[lowWordOffset] &= (lowWordMask - 1);
            }

            // Window 0 starts at the leftover bit count; with degree 163 that is 3, so only rows 8
            // to 15 of window 0 are filled.
            int startPos = (i == 0 ? degree - lowestWindowBit : 0);
            for (int j = startPos; j < 4; j++) {
                int rowIndex = (i << 4) + (1 << j);
                System.arraycopy(value, 0, table[rowIndex], 0, wordCount);
                for (int k = 1; k < (1 << j); k++) {
                    int fromRow = (i << 4) + k;
                    // XOR with the accumulator from the preceding row
                    for (int m = 0; m < value.length; m++) {
                        // Rows below rowIndex in this window are already complete, because j only
                        // rises.
                        table[rowIndex + k][m] = value[m] ^ table[fromRow][m];
                    }
                }

                // Shift left by one bit
                int bitsShifted =
                    BigIntArithmetic.shiftLeft(value, wordCount - 1, 1, value);

                // If a bit dropped off the end, or the top bit of the top
                // word is set...
                if ((bitsShifted != 0 && lowWordBitCount == 0)
                    || (lowWordBitCount != 0
                        && (value[lowWordOffset] & lowWordMask) != 0)) {
                    // ...XOR the base back in
                    for (int k = 0; k < wordCount; k++) {
                        value[k] ^= base[k];
                    }
                }
            }
        }
        return table;
    }

}
