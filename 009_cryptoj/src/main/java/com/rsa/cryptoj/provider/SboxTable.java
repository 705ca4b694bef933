package com.rsa.cryptoj.provider;

/**
 * The table of squares of polynomials over GF(2) (for its caller
 * BinaryFieldElementOps.square): SQUARE_TABLE[b] is byte b with a zero bit between each two of
 * its bits, so bit i lands on bit 2i.
 */
final class SboxTable {

    static final int[] SQUARE_TABLE = new int[256];

    static {
        for (int b = 0; b < 256; b++) {
            int s = 0;
            for (int i = 0; i < 8; i++) {
                s |= ((b >>> i) & 1) << (2 * i);
            }
            SQUARE_TABLE[b] = s;
        }
    }

    private SboxTable() {
    }
}
