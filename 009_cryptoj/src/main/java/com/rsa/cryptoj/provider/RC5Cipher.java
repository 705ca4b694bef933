package com.rsa.cryptoj.provider;

/**
 * RC5 block cipher with 64-bit words and 16-byte blocks.
 */
final class RC5Cipher extends AbstractCipherMode
{
    /**
     * The expanded key.
     */
    private long[] expandedKey;
    /**
     * Despite its name, this holds the subkey count, 2 * rounds + 2, not the round count.
     */
    private int roundCount;

    /**
     * Magic constants used to initialize the expanded key.
     */
    private static final long MAGIC_P = -5196783011329398165L; // 0xB7E151628AED2A6BL
    private static final long MAGIC_Q = -7046029254386353131L; // 0x9E3779B97F4A7C15L

    /**
     * Creates the cipher for the given number of rounds; the expanded key
     * holds 2 * rounds + 2 words.
     */
    RC5Cipher(final int roundCount)
    {
        // Worked example: 12 rounds give 2 * 12 + 2 = 26 subkeys, and every loop below is bounded
        // by this count.
        this.roundCount = 2 * roundCount + 2; // the number of subkeys.
        this.expandedKey = new long[this.roundCount];
    }

    /**
     * Creates and returns a copy of this object.
     */
    @Override
    public Object clone()
    {
        // reset() and expandKey() clear expandedKey in place, so a clone must not hold the same
        // array.
        final RC5Cipher o = (RC5Cipher) super.clone();
        o.expandedKey = IntArrays.cloneOf(this.expandedKey);
        return o;
    }

    /**
     * Builds the RC5 expanded key.
     * @param key An array of bytes to use as the encryption key
     * There are three steps:
     *  1) Load the user key as little-endian words.
     *  2) Initialize the expanded key from the magic constants.
     *  3) Mix the user key words into the expanded key.
     *
     */
    void expandKey(final byte[] key)
    {
        int m, i = 0, j;
        long A, B, t;
        // Worked example: a 10-byte key gives (10 + 7) / 8 = 2 words, and an empty key gives 1
        // word that is left at zero.
        final long[] userKey = new long[key.length == 0 ? 1 : (key.length + 7) / 8]; // at least one word, also for an empty key.

        ArrayWiper.clear(expandedKey);

        int keyOffset = 0;
        int blockIndex = 0;
        int keylen = key.length;
        // Each full 8 bytes form one word, with the lowest-addressed byte in the least significant
        // position.
        while (keylen >= 8)
        {
            userKey[blockIndex++]    = (long) key[keyOffset]    & 0x00ffL       | ((long) key[keyOffset + 1] & 0x00ffL) << 8
                       | ((long) key[keyOffset + 2] & 0x00ffL) << 16 | ((long) key[keyOffset + 3] & 0x00ffL) << 24
                       | ((long) key[keyOffset + 4] & 0x00ffL) << 32     | ((long) key[keyOffset + 5] & 0x00ffL) << 40
                       | ((long) key[keyOffset + 6] & 0x00ffL) << 48 | ((long) key[keyOffset + 7] & 0x00ffL) << 56;
            keyOffset += 8;
            keylen -= 8;
        }

        if (keylen > 0)
        {
            int shiftAmount = 0;
            long partialWord = 0;
            do
            {
                partialWord = partialWord | ((long) key[keyOffset++] & 0x00ffL) << shiftAmount; // build from right to left byte by byte.
                keylen--;
                shiftAmount += 8;

            }
            while (keylen > 0);
            userKey[blockIndex] = partialWord;
        }
          // Initialize the expanded key with the magic constants.

        expandedKey[0] = MAGIC_P;

        // Each word is the previous word plus MAGIC_Q, wrapping modulo 2^64 through long overflow.
        for (m = 1; m < roundCount; m++)
        {
            expandedKey[m] = expandedKey[m - 1] + MAGIC_Q;

        }
          // Mix the user key into the expanded key.

        i = 0;
        // A and B start at zero and carry over from one mixing step to the next.
        A = B = 0;
        j = 0;
        // Mixing runs 3 times the larger of the two word counts. For example, 26 subkeys and a
        // 2-word key give 78 steps, with i and j wrapping independently.
        m = userKey.length > roundCount ? 3 * userKey.length : 3 * roundCount;
        while (m > 0)
        {
            A       = A + expandedKey[i] + B;

              // rotate left by 3 bits.
            A       = (A << 3) | (A >>> ((8 * 8) - 3));
            // A is stored back before B is computed, because B's update uses the new A.
            expandedKey[i]  = A;

              // rotate by the low 6 bits of A + B.
            t       = (A + B) & ((8 * 8) - 1);
            // t comes from A + B before B changes. When t is 0, B >>> 64 equals B because Java
            // masks long shift distances to 6 bits, so the rotation leaves B unchanged.
            B       = B + userKey[j] + A;
            B       = (B << t) | (B >>> ((8 * 8) - t));
            userKey[j]  = B;
            if (++i >= roundCount ) i = 0;

            if (++j >= userKey.length) j = 0;

            m--;

        }
        // The key words hold key material and are wiped before returning.
        ArrayWiper.clear(userKey);
    }

    /**
     * Encrypts one plaintext block using the expanded key.
     */
    @Override
    void encryptBlock(final byte[] input, int inputOffset, final byte[] output, int outputOffset)
    {

        // Reads 16 bytes at inputOffset and writes 16 bytes at outputOffset. Both words are read
        // before any output is written, so input and output may be the same region.
        long a, b, t;

          // Read two little-endian words.

        a    = ((long) input[inputOffset++] & 0x00ffL)        | ((long) input[inputOffset++] & 0x00ffL) << 8
               | ((long) input[inputOffset++] & 0x00ffL) << 16    | ((long) input[inputOffset++] & 0x00ffL) << 24
               | ((long) input[inputOffset++] & 0x00ffL) << 32     | ((long) input[inputOffset++] & 0x00ffL) << 40
               | ((long) input[inputOffset++] & 0x00ffL) << 48 | ((long) input[inputOffset++] & 0x00ffL) << 56;
        b    = ((long) input[inputOffset++] & 0x00ffL)        | ((long) input[inputOffset++] & 0x00ffL) << 8
               | ((long) input[inputOffset++] & 0x00ffL) << 16    | ((long) input[inputOffset++] & 0x00ffL) << 24
               | ((long) input[inputOffset++] & 0x00ffL) << 32     | ((long) input[inputOffset++] & 0x00ffL) << 40
               | ((long) input[inputOffset++] & 0x00ffL) << 48 | ((long) input[inputOffset++] & 0x00ffL) << 56;

        // The first two subkeys are added before the rounds, and decryptBlock subtracts them last.
        a = a + expandedKey[0];
        b = b + expandedKey[1];

          // One pass per round.

        for (int m = 2; m < roundCount; m+=2)
        {
              // a = ((a ^ b) <<< b) + ExpandedKey[m];
              // Rotate by the low 6 bits.
            t    = b & ((8 * 8) - 1);
            // t is taken from b before a is overwritten.
            a    = a ^ b;

            a    = ((a << t) | (a >>> ((8 * 8) - t))) + expandedKey[m];

              // b = ((b ^ a) <<< a) + ExpandedKey[m + 1];
            t    = a & ((8 * 8) - 1);
            // b's rotation depends on the a just computed, so these two steps must stay in this
            // order.
            b    = b ^ a;

            b    = ((b << t) | (b >>> ((8 * 8) - t))) + expandedKey[m + 1];

        }
          // Write both words in little-endian order.
        output[outputOffset++] = (byte) a;
        output[outputOffset++] = (byte) (a >>> 8);
        output[outputOffset++] = (byte) (a >>> 16);
        output[outputOffset++] = (byte) (a >>> 24);

        output[outputOffset++] = (byte) (a >>> 32);
        output[outputOffset++] = (byte) (a >>> 40);
        output[outputOffset++] = (byte) (a >>> 48);
        output[outputOffset++] = (byte) (a >>> 56);

        output[outputOffset++] = (byte) b;
        output[outputOffset++] = (byte) (b >>> 8);
        output[outputOffset++] = (byte) (b >>> 16);
        output[outputOffset++] = (byte) (b >>> 24);

        output[outputOffset++] = (byte) (b >>> 32);
        output[outputOffset++] = (byte) (b >>> 40);
        output[outputOffset++] = (byte) (b >>> 48);
        output[outputOffset] = (byte) (b >>> 56);

    }

    /**
     * Decrypts one ciphertext block using the expanded key.
     */
    @Override
    void decryptBlock(final byte[] input, int inputOffset, final byte[] output, int outputOffset)
    {

        // Reads all 16 bytes before writing any output, so decryption can run in place.
        long a, b, t;

          // Read two little-endian words.
        a    = ((long) input[inputOffset++] & 0x00ffL)        | ((long) input[inputOffset++] & 0x00ffL) << 8
               | ((long) input[inputOffset++] & 0x00ffL) << 16    | ((long) input[inputOffset++] & 0x00ffL) << 24
               | ((long) input[inputOffset++] & 0x00ffL) << 32     | ((long) input[inputOffset++] & 0x00ffL) << 40
               | ((long) input[inputOffset++] & 0x00ffL) << 48 | ((long) input[inputOffset++] & 0x00ffL) << 56;
        b    = ((long) input[inputOffset++] & 0x00ffL)        | ((long) input[inputOffset++] & 0x00ffL) << 8
               | ((long) input[inputOffset++] & 0x00ffL) << 16    | ((long) input[inputOffset++] & 0x00ffL) << 24
               | ((long) input[inputOffset++] & 0x00ffL) << 32     | ((long) input[inputOffset++] & 0x00ffL) << 40
               | ((long) input[inputOffset++] & 0x00ffL) << 48 | ((long) input[inputOffset++] & 0x00ffL) << 56;

        // Runs the rounds in reverse. With 26 subkeys, m goes 25, 23, ..., 3, using the pairs (24,
        // 25) down to (2, 3), the same pairs encryption used forward.
        for (int m = roundCount - 1; m > 2; m -=2)
        {
            // b is undone first because encryption computed it last.
            t    = b - expandedKey[m];
              // Rotate right by the low 6 bits.
            t    = t >>> (a & ((8 * 8) - 1)) | t << ((8 * 8) - (a & ((8 * 8) - 1)));
            b    = t ^ a;

            t    = a - expandedKey[m - 1];

            t    = t >>> (b & ((8 * 8) - 1)) | t << ((8 * 8) - (b & ((8 * 8) - 1)));

            a    = t ^ b;

        }

        // The initial whitening is removed last, in the reverse of encryption's order.
        b = b - expandedKey[1];
        a = a - expandedKey[0];

        output[outputOffset++] = (byte) a;
        output[outputOffset++] = (byte) (a >>> 8);
        output[outputOffset++] = (byte) (a >>> 16);
        output[outputOffset++] = (byte) (a >>> 24);

        output[outputOffset++] = (byte) (a >>> 32);
        output[outputOffset++] = (byte) (a >>> 40);
        output[outputOffset++] = (byte) (a >>> 48);
        output[outputOffset++] = (byte) (a >>> 56);

        output[outputOffset++] = (byte) b;
        output[outputOffset++] = (byte) (b >>> 8);
        output[outputOffset++] = (byte) (b >>> 16);
        output[outputOffset++] = (byte) (b >>> 24);

        output[outputOffset++] = (byte) (b >>> 32);
        output[outputOffset++] = (byte) (b >>> 40);
        output[outputOffset++] = (byte) (b >>> 48);
        output[outputOffset] = (byte) (b >>> 56);

    }

    /**
     * Clear all the sensitive data.
     */
    @Override
    void reset()
    {
        super.reset();
        // After this, expandKey must run again before further blocks are processed.
        ArrayWiper.clear(expandedKey);
    }
}
