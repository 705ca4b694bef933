/*
 * Holds a 128-bit field element as four ints and multiplies such elements in GF(2^128), using the
 * bit-reflected convention in which a right shift multiplies by x. Bytes come in and go out
 * big-endian, with the first four bytes in words[3]. When precompute is set, each loadBytes call
 * also fills 32 tables of 16 multiples of the loaded value. multiply then uses this instance as
 * the fixed factor and looks up one table per 4-bit nibble of the other operand. reset wipes both
 * the value and the tables, and clone copies both deeply.
 */
package com.rsa.cryptoj.provider;

final class Block128 implements Copyable, Resettable
{
    private static final int ROUNDS = 32;
    
    private static final int TABLE_SIZE = 16;
    /**
     * Only the top word is used: when a bit falls off the low end in multiplyByX, it is folded
     * back by XORing this into out[3].
     */
    private static final int[] GF_REDUCTION = new int[] { 0, 0, 0, 0xe1000000 };
    
    private boolean precompute = false;
    /**
     * Index 3 holds the first four loaded bytes and index 0 the last four.
     */
    int[] words = new int[4];
    /**
     * tables[i][n] holds the loaded value times nibble n placed at nibble position i from the
     * start of the byte string; null unless precompute is set.
     */
    int[][][] tables;

    Block128()
    {
        this(false);
    }

    Block128(boolean newPrecompute)
    {
        this.precompute = newPrecompute;
        if (precompute) {
            tables = new int[ROUNDS][TABLE_SIZE][4];
        }
    }
    
    void loadBytes(byte[] newBytes, int newOffset)
    {
        int pos = newOffset;
        // Requires 16 bytes from newOffset. The first byte needs no 0xff mask because shifting it
        // left by 24 pushes its sign-extension bits out of the int.
        this.words[3] = (((newBytes[pos]) << 24) | 
                         ((newBytes[pos + 1] & 0xff) << 16) | 
                         ((newBytes[pos + 2] & 0xff) << 8) | 
                         (newBytes[pos + 3] & 0xff));
        pos += 4;
        this.words[2] = (((newBytes[pos]) << 24) | 
                         ((newBytes[pos + 1] & 0xff) << 16) | 
                         ((newBytes[pos + 2] & 0xff) << 8) | 
                         (newBytes[pos + 3] & 0xff));
        pos += 4;
        this.words[1] = (((newBytes[pos]) << 24) | 
                         ((newBytes[pos + 1] & 0xff) << 16) | 
                         ((newBytes[pos + 2] & 0xff) << 8) | 
                         (newBytes[pos + 3] & 0xff));
        pos += 4;
        this.words[0] = (((newBytes[pos]) << 24) | 
                         ((newBytes[pos + 1] & 0xff) << 16) | 
                         ((newBytes[pos + 2] & 0xff) << 8) | 
                         (newBytes[pos + 3] & 0xff));
        // The tables depend on the value just loaded, so they are rebuilt on every load; later
        // xorWith or clear calls do not update them.
        if (precompute) {
            buildTables();
        }
    }

    void clear()
    {
        this.words[0] = this.words[1] = this.words[2] = this.words[3] = 0;
    }

    /**
     * Addition in the field is bitwise XOR, so this adds other into this block.
     */
    void xorWith(Block128 other)
    {
        words[0] ^= other.words[0];
        words[1] ^= other.words[1];
        words[2] ^= other.words[2];
        words[3] ^= other.words[3];
    }

    private void buildTables()
    {
        try {
            int i = 0;
            // Entries 8, 4, 2 and 1 of table i are the value times x^(4i), x^(4i+1), x^(4i+2) and
            // x^(4i+3); for example, table 1 entry 8 is table 0 entry 1 (x^3) times x, giving x^4.
            for (i = 0; i < ROUNDS; i++) {
                // entry 8 starts from the block itself, later tables continue from entry 1 of the previous one
                if (i == 0) {
                    this.tables[i][8] = (int[]) this.words.clone();
                } else {
                    multiplyByX(this.tables[(i - 1)][1], this.tables[i][8]);
                }
                multiplyByX(this.tables[i][8], this.tables[i][4]);
                multiplyByX(this.tables[i][4], this.tables[i][2]);
                multiplyByX(this.tables[i][2], this.tables[i][1]);
                // fill in entries 3, 5, 6, 7, 9....F by XOR of entries 1, 2, 4, 8.
                for (int s = 2; s < TABLE_SIZE; s += s) {
                    for (int j = 1; j < s; j++) {
                        this.tables[i][(s + j)][0] = (this.tables[i][s][0] ^ this.tables[i][j][0]);
                        this.tables[i][(s + j)][1] = (this.tables[i][s][1] ^ this.tables[i][j][1]);
                        this.tables[i][(s + j)][2] = (this.tables[i][s][2] ^ this.tables[i][j][2]);
                        this.tables[i][(s + j)][3] = (this.tables[i][s][3] ^ this.tables[i][j][3]);
                    }
                }
            }
        } catch (Throwable t) { throw rethrow(t); }
    }

    // table-driven multiplication by the precomputed value, four bits of each word per step
    void multiply(Block128 sentTablesItem, Block128 key)
    {
        // The tables must already be built, and the result goes into key. The operand is copied
        // into locals first, so key may be the same block as sentTablesItem. a0 takes words[3],
        // whose low nibble is the 8th nibble of the byte string, hence table 7; a1, a2 and a3
        // start at tables 15, 23 and 31.
        int a0 = sentTablesItem.words[3];
        int a1 = sentTablesItem.words[2];
        int a2 = sentTablesItem.words[1];
        int a3 = sentTablesItem.words[0];

        int idx0 = a0 & 0x0F;
        int idx1 = a1 & 0x0F;
        int idx2 = a2 & 0x0F;
        int idx3 = a3 & 0x0F;
        key.words[3] = this.tables[7][idx0][3] ^ this.tables[15][idx1][3] ^ this.tables[23][idx2][3] ^ this.tables[31][idx3][3];
        key.words[2] = this.tables[7][idx0][2] ^ this.tables[15][idx1][2] ^ this.tables[23][idx2][2] ^ this.tables[31][idx3][2];
        key.words[1] = this.tables[7][idx0][1] ^ this.tables[15][idx1][1] ^ this.tables[23][idx2][1] ^ this.tables[31][idx3][1];
        key.words[0] = this.tables[7][idx0][0] ^ this.tables[15][idx1][0] ^ this.tables[23][idx2][0] ^ this.tables[31][idx3][0];
        // Each step shifts the next nibble down and moves one table back, so after seven steps a0
        // has used tables 7 down to 0, and all 32 nibbles are covered.
        for (int i = 6; i >= 0; i--) {
            a0 >>>= 4;
            a1 >>>= 4;
            a2 >>>= 4;
            a3 >>>= 4;

            idx0 = a0 & 0x0F;
            idx1 = a1 & 0x0F;
            idx2 = a2 & 0x0F;
            idx3 = a3 & 0x0F;
            key.words[3] ^= this.tables[i][idx0][3] ^ this.tables[(i + 8)][idx1][3] ^ this.tables[(i + 16)][idx2][3] ^ this.tables[(i + 24)][idx3][3];
            key.words[2] ^= this.tables[i][idx0][2] ^ this.tables[(i + 8)][idx1][2] ^ this.tables[(i + 16)][idx2][2] ^ this.tables[(i + 24)][idx3][2];
            key.words[1] ^= this.tables[i][idx0][1] ^ this.tables[(i + 8)][idx1][1] ^ this.tables[(i + 16)][idx2][1] ^ this.tables[(i + 24)][idx3][1];
            key.words[0] ^= this.tables[i][idx0][0] ^ this.tables[(i + 8)][idx1][0] ^ this.tables[(i + 16)][idx2][0] ^ this.tables[(i + 24)][idx3][0];
        }
    }

    /**
     * in and out must be different arrays, since shiftRight1 reads in[3] after writing out[3] and
     * the reduction test reads in[0] after the shift.
     */
    private static void multiplyByX(int[] in, int[] out)
    {
        shiftRight1(in, out);
        if ((in[0] & 1) != 0) {
            out[3] ^= GF_REDUCTION[3];
        }
    }

    /**
     * Carries the low bit of each higher-index word into the top bit of the next lower one; the
     * bit leaving in[0] is dropped here and handled by multiplyByX.
     */
    private static void shiftRight1(int[] in, int[] out)
    {
        out[3] = (in[3] >>> 1);
        out[2] = (in[2] >>> 1);
        out[2] |= in[3] << 31;
        out[1] = (in[1] >>> 1);
        out[1] |= in[2] << 31;
        out[0] = (in[0] >>> 1);
        out[0] |= in[1] << 31;
    }

    byte[] toBytes()
    {
        byte[] result = new byte[16];
        // Mirrors loadBytes: words[3] goes to bytes 0 to 3 and words[0] to bytes 12 to 15.
        BigIntegerCodec.writeInt(this.words[0], result, 12);
        BigIntegerCodec.writeInt(this.words[1], result, 8);
        BigIntegerCodec.writeInt(this.words[2], result, 4);
        BigIntegerCodec.writeInt(this.words[3], result, 0);
        return result;
    }

    @Override
    public int hashCode()
    {
        // Uses only words, matching equals, which ignores tables; for words {1, 2, 3, 4} the
        // result is 30.
        return 0 + this.words[0] * 3 + this.words[1] * 3 + this.words[2] * 3 + this.words[3] * 3;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof Block128)) {
            return false;
        }
        Block128 other = (Block128) obj;
        if ((this.words[0] == other.words[0]) && (this.words[1] == other.words[1]) && 
            (this.words[2] == other.words[2]) && (this.words[3] == other.words[3])) {
            return true;
        }
        return false;
    }

    public void reset()
    {
        clear();
        // Each row is wiped in place rather than replaced, so the tables stay allocated for the
        // next loadBytes.
        if (this.tables != null) {
            for (int i = 0; i < this.tables.length; i++) {
                for (int j = 0; j < this.tables[0].length; j++) {
                    ArrayWiper.wipe(this.tables[i][j]);
                }
            }
        }
    }

    public Object clone()
    {
        Block128 copy = null;
        try {
            copy = (Block128) super.clone();
        }
        catch (CloneNotSupportedException e) {
            throw new DataException("Object.clone() unexpectedly threw CloneNotSupportedException.", e);
        }
        // super.clone shares the arrays, so words and every table row are copied to keep the copy
        // independent; precompute comes over with the shallow copy.
        copy.words = IntArrays.cloneOf(this.words);
        if (this.tables != null) {
            copy.tables = new int[32][16][4];
            for (int i = 0; i < this.tables.length; i++) {
                for (int j = 0; j < this.tables[0].length; j++) {
                    copy.tables[i][j] = IntArrays.cloneOf(this.tables[i][j]);
                }
            }
        }
        return copy;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The unchecked cast lets any Throwable, checked or not, leave buildTables unwrapped; the
        // RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
