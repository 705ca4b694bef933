/*
 * Implements the RC2 block cipher on 8-byte blocks: expandKey turns an RC2 key into a table of 64
 * 16-bit subkeys, update encrypts one block with that table and doFinal reverses update on one
 * block. The effective key size, set through process(int[]) or setKeySize and reported by
 * getParameters, is read only inside expandKey. It must therefore be set before setKey or
 * validateKey to shape the table, and changing it later has no effect until the key is expanded
 * again. Both setKey and validateKey rebuild the table, and reset clears it while keeping the
 * effective key size. The block methods keep no state between calls other than the subkeys, so
 * each block is processed on its own.
 */
package com.rsa.cryptoj.provider;

/**
 * One instance holds one expanded key; clone and reset build on the AbstractKeyBase versions and
 * add handling of the subkey table.
 */
final class RC2Engine2 extends AbstractKeyBase
    implements BlockCipherCore
{
    /**
     * Number of bytes read and written by each update or doFinal call, and the value both return.
     */
    public static final int BLOCK_SIZE = 8;

    // Effective Key Size for RC2 algorithm
    private int effectiveKeyBits = 128;

    // 64 16-bit expanded key values
    private int[] subkeys = new int[64];

    /**
     * Leaves effectiveKeyBits at 128 and the subkey table as 64 zeros until setKey or validateKey
     * expands a key.
     */
    RC2Engine2()
    {
    }

    // Extract and validate 1 algorithm-specific parameter -- the effective
    // number of bits of key (an integer between 1 and 1024). Without
    // parameters the effective key bits are reset to 128.
    public /* BlockCipherCore */ void process(int[] algorithmParameters)
        throws InvalidParamException
    {
        // Default applied when no parameters are given; it matches the field's initial value.
        int ekb = 128;
        int ap_length = 0;

        // A null or empty array is not an error: it restores 128, so process(null) undoes an
        // earlier process(new int[]{40}).
        if (algorithmParameters == null || algorithmParameters.length == 0) {
            effectiveKeyBits = ekb;
            return;
        }

        ap_length = algorithmParameters.length;
        // Two or more values are rejected before any is read, leaving effectiveKeyBits unchanged.
        if (ap_length != 1) {
            throw new InvalidParamException("Incorrect number of algorithm parameters:" +
                "expected 1, effectiveKeyBits.");
        }
        ekb = algorithmParameters[0];

        // validate
        if (ekb < 1 || ekb > 1024) {
            // Unlike setKeySize, which falls back to 128 silently, an out-of-range value here
            // throws and keeps the previous setting; 0 or 1025 throws, while 1 and 1024 are
            // accepted.
            throw new InvalidParamException("Effective key bits should be between 1 and 1024.");
        }

        // Only stored here; the subkey table is unaffected until the next setKey or validateKey.
        effectiveKeyBits = ekb;
    }

    public /* BlockCipherCore */ int [] getParameters()
    {
        // Builds a new one-element array on each call, so a caller changing it does not change the
        // engine's field.
        return new int []{ effectiveKeyBits };
    }

    public /* BlockCipherCore */ void init(
        byte[] in,
        int inoff,
        int inlen,
        BlockCipherEngine direction,
        SecureRandomSource randomSource
    )
        throws DecodeException, InvalidParamException, CryptoException
    {
        // Hands the given byte range to the direction object's signUpdate and keeps nothing in
        // this engine; the random source is not used.
        direction.signUpdate(in, inoff, inlen);
    }

    public /* BlockCipherCore */ byte[] process(byte[] in)
    {
        // Returns the very array it receives, unchanged.
        return in;
    }

    public /* BlockCipherCore */ AlgorithmBase getAlgorithm()
    {
        return AlgorithmId3.RC2;
    }

    public /* BlockCipherCore */ long getCapabilities()
    {
        return 0x00000002;
    }

    public /* BlockCipherCore */ int getBlockSize()
    {
        return BLOCK_SIZE;
    }

    // Out-of-range values fall back to 128 effective key bits.
    public /* BlockCipherCore */ void setKeySize(
        int keySize
    )
    {
        // Example: setKeySize(40) stores 40, while setKeySize(0) or setKeySize(2048) stores 128
        // with no error.
        if (keySize < 1 || keySize > 1024) {
            effectiveKeyBits = 128;
        } else {
            effectiveKeyBits = keySize;
        }
    }

    public Object clone()
    {
        RC2Engine2 clone = (RC2Engine2)super.clone();
        // The subkeys field of the result is replaced with what IntArrays.cloneOf returns for this
        // engine's table, rather than left as super.clone set it.
        clone.subkeys = IntArrays.cloneOf(subkeys);
        return clone;
    }

    public /* BlockCipherCore */ void setKey(BigNumber key)
        throws KeyInvalidException
    {
        // Expands the key using whatever effectiveKeyBits is in force at this moment.
        expandKey(key);
    }

    public /* BlockCipherCore */ void validateKey(BigNumber key)
        throws KeyInvalidException
    {
        // Runs the full expansion, so a key that passes also replaces the current subkeys; a key
        // that fails throws before the table is cleared, leaving the old subkeys in place.
        expandKey(key);
    }

    // This function generates the RC2 subkeys from the given key value.
    //
    private void expandKey(BigNumber key)
        throws KeyInvalidException
    {
        // Validate and extract key bytes.
        if (key.getKeyType() != CipherAlgorithm.RC2) {
                // Checked before the key bytes are requested, so a key of another algorithm never
                // reaches encodeString.
                throw new KeyInvalidException("Invalid key type.");
        }

        byte[] user_key;
        try {
                // The length of this array is key_len in the steps below and must be 1 to 128: a
                // longer array overruns V in the copy, and an empty one makes step 2 read V[-1],
                // each throwing an index exception.
                user_key = key.encodeString("Clear");
        }
        catch(DecodeException e) {
                // A decoding failure is reported as the same invalid-key error as a type mismatch.
                throw new KeyInvalidException("Invalid key type.");
        }

        // Maximum bound for key bits is 1024, so the table size is 128.
        byte[] V = new byte[128];

        // Step 1: Copy the key bytes into the V array.  This is from 0 to key_len - 1
        System.arraycopy(user_key, 0, V, 0, user_key.length);

        // Step 2: Fill out the remainder of the V array according to
        // V[i] = pi[V[i - 1] + V[i - key_len]], where pi()
        // is the key-expansion table (stored in RC2Tables.SBOX).  The index for the SBOX is
        // masked with 0xFF to ensure a byte range.
        for (int i = user_key.length; i <  128; i++) {
            // Bytes are sign-extended when added, but that leaves the low 8 bits of the sum
            // intact, so the mask gives the sum modulo 256: (byte)0xF0 + 0x20 is -16 + 32 = 0x10.
            // With a 128-byte key this loop does not run and V is the key itself.
            int aval = (V[i-1] + V[i-user_key.length]) & 0xFF;
            // The index ranges over 0 to 255, so SBOX must hold at least 256 entries.
            V[i] = RC2Tables.SBOX[aval];
        }

        // Step 3: Reduce the key to the effective number of key bits.
        int T1 = (effectiveKeyBits + 7) / 8;
        // T1 is the effective key length in whole bytes, rounded up, and T2 is the number of bits
        // used in the top byte minus one. For 128 bits, T1 = 135 / 8 = 16 and T2 = 135 % 8 = 7;
        // for 63 bits, T1 = 70 / 8 = 8 and T2 = 6.
        int T2 = (effectiveKeyBits + 7) % 8;
        // T8 masks the top byte down to the effective bits: T2 = 7 gives 0xFF (whole byte kept),
        // T2 = 6 gives 0x7F, and 1 effective bit gives T2 = 0 and T8 = 0x01.
        int T8 = 0xFF >>> (7 - T2);

        // T9 is the first of the last T1 bytes of V: 112 for 128 bits, and 0 for 1024 bits, where
        // T1 is 128.
        int T9 = 128 - T1;
        // Since T8 is at most 0xFF, the mask also drops the byte's sign bits and keeps the index
        // within 0 to 255.
        V[T9] = RC2Tables.SBOX[V[T9] & T8];

        // Step 4:  Apply the recursive expansion process.  This is of the form
        // for i = 127 - T1 down to 0:
        //           V[i] = pi[V[i + 1] ^ V[i + T1]].

        for (int i = 127 - T1; i >= 0; i--) {
            // Runs from high to low because each new V[i] uses V[i + 1] already rewritten in this
            // pass, starting from V[T9] rewritten just above; i + T1 never exceeds 127. At 1024
            // effective bits the start index is -1 and the loop does nothing.
            int aval = V[i + 1] ^ V[i + T1];
            // The XOR of two sign-extended bytes can be negative, so the mask is needed before
            // indexing SBOX.
            V[i] = RC2Tables.SBOX[aval & 0xFF];
        }

        /*
         * Squish the expanded keys into 16-bit values.
         */

        ArrayWiper.clear(subkeys);
        // Each subkey packs bytes 2i and 2i + 1 of V little-endian into 0 to 0xFFFF; for V[0] =
        // 0x34 and V[1] = (byte)0x92, the shifted high byte 0xFFFF9200 masks to 0x9200 and the
        // result is 0x9234.
        for (int i = 0; i < 64; i++) {
            // Need to move into an int and mask to prevent
            //    negative numbers from sign-extending and rewriting the high bits.
            subkeys[i] = (((V[i* 2 + 1] << 8) & 0xffff) + (V[i*2] & 0xff));
        }

        // Now that we're done, clear the temporary arrays.
        ArrayWiper.wipe(user_key);
        // Runs after the packing loop's last read of V, so wiping these arrays cannot change the
        // subkeys.
        ArrayWiper.wipe(V);
    }

    // This function encrypts one 8-byte block (four little-endian 16-bit
    // words) read from in at inOffset using the RC2 subkeys, and writes the
    // result to out at outOffset.
    //
    public /* BlockCipherCore */ int update(
        byte[] in, int inOffset,
        byte[] out, int outOffset
        )
    {
        // Reads the 8 input bytes as four little-endian 16-bit words, x0 first; bytes 0x01, 0x02
        // give x0 = 0x0201. All input is read before any output is written, so in and out may be
        // the same array at the same offset. There is no length check; fewer than 8 bytes from
        // inOffset throws an index exception.
        int x0 = (in[inOffset++] & 0xff) + ((in[inOffset++] & 0xff) << 8);
        int x1 = (in[inOffset++] & 0xff) + ((in[inOffset++] & 0xff) << 8);
        int x2 = (in[inOffset++] & 0xff) + ((in[inOffset++] & 0xff) << 8);
        int x3 = (in[inOffset++] & 0xff) + ((in[inOffset++] & 0xff) << 8);

        // First of 16 mixing rounds. Each word gains a subkey plus bits of two other words chosen
        // by a third: (x3 & x2) and (~x3 & x1) cover disjoint bits, so their sum equals their OR.
        // Words are never masked back to 16 bits; only their low 16 bits matter, because addition
        // carries only upward and every later read masks with 0xffff or 0x3f, or casts to byte.
        x0 = x0 + subkeys[0] + ((x3 & x2) +
                                ((~x3) & x1));
        // Rotates the low 16 bits left by 1 and leaves junk above bit 15: 0x8001 gives 0x10002 |
        // 0x1 = 0x10003, whose low word is 0x0003. Masking before >>> keeps high junk or a sign
        // bit from shifting into the low word.
        x0 = (x0 << 1) | ((x0 & 0xffff) >>> (16 - 1));
        x1 = x1 + subkeys[1] + ((x0 & x3) + 
                                ((~x0) & x2));
        // Same rotation by 2; in every mixing round the four words rotate by 1, 2, 3 and 5, which
        // doFinal undoes with left rotations of 15, 14, 13 and 11.
        x1 = (x1 << 2) | ((x1 & 0xffff) >>> (16 - 2));
        x2 = x2 + subkeys[2] + ((x1 & x0) + 
                                ((~x1) & x3));
        x2 = (x2 << 3) | ((x2 & 0xffff) >>> (16 - 3));
        x3 = x3 + subkeys[3] + ((x2 & x1) + 
                                ((~x2) & x0));
        x3 = (x3 << 5) | ((x3 & 0xffff) >>> (16 - 5));

        // Subkeys are used four per round in order; rounds 1 to 5 consume indexes 0 to 19 before
        // the first mashing step.
        x0 = x0 + subkeys[4] + ((x3 & x2) +
                                ((~x3) & x1));
        x0 = (x0 << 1) | ((x0 & 0xffff) >>> (16 - 1));
        x1 = x1 + subkeys[5] + ((x0 & x3) + 
                                ((~x0) & x2));
        x1 = (x1 << 2) | ((x1 & 0xffff) >>> (16 - 2));
        x2 = x2 + subkeys[6] + ((x1 & x0) + 
                                ((~x1) & x3));
        x2 = (x2 << 3) | ((x2 & 0xffff) >>> (16 - 3));
        x3 = x3 + subkeys[7] + ((x2 & x1) + 
                                ((~x2) & x0));
        x3 = (x3 << 5) | ((x3 & 0xffff) >>> (16 - 5));

        x0 = x0 + subkeys[8] + ((x3 & x2) +
                                ((~x3) & x1));
        x0 = (x0 << 1) | ((x0 & 0xffff) >>> (16 - 1));
        x1 = x1 + subkeys[9] + ((x0 & x3) + 
                                ((~x0) & x2));
        x1 = (x1 << 2) | ((x1 & 0xffff) >>> (16 - 2));
        x2 = x2 + subkeys[10] + ((x1 & x0) + 
                                ((~x1) & x3));
        x2 = (x2 << 3) | ((x2 & 0xffff) >>> (16 - 3));
        x3 = x3 + subkeys[11] + ((x2 & x1) + 
                                ((~x2) & x0));
        x3 = (x3 << 5) | ((x3 & 0xffff) >>> (16 - 5));

        x0 = x0 + subkeys[12] + ((x3 & x2) +
                                ((~x3) & x1));
        x0 = (x0 << 1) | ((x0 & 0xffff) >>> (16 - 1));
        x1 = x1 + subkeys[13] + ((x0 & x3) + 
                                ((~x0) & x2));
        x1 = (x1 << 2) | ((x1 & 0xffff) >>> (16 - 2));
        x2 = x2 + subkeys[14] + ((x1 & x0) + 
                                ((~x1) & x3));
        x2 = (x2 << 3) | ((x2 & 0xffff) >>> (16 - 3));
        x3 = x3 + subkeys[15] + ((x2 & x1) + 
                                ((~x2) & x0));
        x3 = (x3 << 5) | ((x3 & 0xffff) >>> (16 - 5));

        x0 = x0 + subkeys[16] + ((x3 & x2) +
                                ((~x3) & x1));
        x0 = (x0 << 1) | ((x0 & 0xffff) >>> (16 - 1));
        x1 = x1 + subkeys[17] + ((x0 & x3) + 
                                ((~x0) & x2));
        x1 = (x1 << 2) | ((x1 & 0xffff) >>> (16 - 2));
        x2 = x2 + subkeys[18] + ((x1 & x0) + 
                                ((~x1) & x3));
        x2 = (x2 << 3) | ((x2 & 0xffff) >>> (16 - 3));
        x3 = x3 + subkeys[19] + ((x2 & x1) + 
                                ((~x2) & x0));
        x3 = (x3 << 5) | ((x3 & 0xffff) >>> (16 - 5));

        // Mashing: each word adds the subkey chosen by the low 6 bits (0 to 63) of the word
        // updated just before it, x0 using x3; a low word of 0x0047 in x3 selects subkeys[7].
        x0 += subkeys[(x3 & 0x3f)];
        x1 += subkeys[(x0 & 0x3f)];
        x2 += subkeys[(x1 & 0x3f)];
        x3 += subkeys[(x2 & 0x3f)];

        // Rounds 6 to 11 use subkeys 20 to 43.
        x0 = x0 + subkeys[20] + ((x3 & x2) +
                                ((~x3) & x1));
        x0 = (x0 << 1) | ((x0 & 0xffff) >>> (16 - 1));
        x1 = x1 + subkeys[21] + ((x0 & x3) + 
                                ((~x0) & x2));
        x1 = (x1 << 2) | ((x1 & 0xffff) >>> (16 - 2));
        x2 = x2 + subkeys[22] + ((x1 & x0) + 
                                ((~x1) & x3));
        x2 = (x2 << 3) | ((x2 & 0xffff) >>> (16 - 3));
        x3 = x3 + subkeys[23] + ((x2 & x1) + 
                                ((~x2) & x0));
        x3 = (x3 << 5) | ((x3 & 0xffff) >>> (16 - 5));

        x0 = x0 + subkeys[24] + ((x3 & x2) +
                                ((~x3) & x1));
        x0 = (x0 << 1) | ((x0 & 0xffff) >>> (16 - 1));
        x1 = x1 + subkeys[25] + ((x0 & x3) + 
                                ((~x0) & x2));
        x1 = (x1 << 2) | ((x1 & 0xffff) >>> (16 - 2));
        x2 = x2 + subkeys[26] + ((x1 & x0) + 
                                ((~x1) & x3));
        x2 = (x2 << 3) | ((x2 & 0xffff) >>> (16 - 3));
        x3 = x3 + subkeys[27] + ((x2 & x1) + 
                                ((~x2) & x0));
        x3 = (x3 << 5) | ((x3 & 0xffff) >>> (16 - 5));

        x0 = x0 + subkeys[28] + ((x3 & x2) +
                                ((~x3) & x1));
        x0 = (x0 << 1) | ((x0 & 0xffff) >>> (16 - 1));
        x1 = x1 + subkeys[29] + ((x0 & x3) + 
                                ((~x0) & x2));
        x1 = (x1 << 2) | ((x1 & 0xffff) >>> (16 - 2));
        x2 = x2 + subkeys[30] + ((x1 & x0) + 
                                ((~x1) & x3));
        x2 = (x2 << 3) | ((x2 & 0xffff) >>> (16 - 3));
        x3 = x3 + subkeys[31] + ((x2 & x1) + 
                                ((~x2) & x0));
        x3 = (x3 << 5) | ((x3 & 0xffff) >>> (16 - 5));

        x0 = x0 + subkeys[32] + ((x3 & x2) +
                                ((~x3) & x1));
        x0 = (x0 << 1) | ((x0 & 0xffff) >>> (16 - 1));
        x1 = x1 + subkeys[33] + ((x0 & x3) + 
                                ((~x0) & x2));
        x1 = (x1 << 2) | ((x1 & 0xffff) >>> (16 - 2));
        x2 = x2 + subkeys[34] + ((x1 & x0) + 
                                ((~x1) & x3));
        x2 = (x2 << 3) | ((x2 & 0xffff) >>> (16 - 3));
        x3 = x3 + subkeys[35] + ((x2 & x1) + 
                                ((~x2) & x0));
        x3 = (x3 << 5) | ((x3 & 0xffff) >>> (16 - 5));

        x0 = x0 + subkeys[36] + ((x3 & x2) +
                                ((~x3) & x1));
        x0 = (x0 << 1) | ((x0 & 0xffff) >>> (16 - 1));
        x1 = x1 + subkeys[37] + ((x0 & x3) + 
                                ((~x0) & x2));
        x1 = (x1 << 2) | ((x1 & 0xffff) >>> (16 - 2));
        x2 = x2 + subkeys[38] + ((x1 & x0) + 
                                ((~x1) & x3));
        x2 = (x2 << 3) | ((x2 & 0xffff) >>> (16 - 3));
        x3 = x3 + subkeys[39] + ((x2 & x1) + 
                                ((~x2) & x0));
        x3 = (x3 << 5) | ((x3 & 0xffff) >>> (16 - 5));

        x0 = x0 + subkeys[40] + ((x3 & x2) +
                                ((~x3) & x1));
        x0 = (x0 << 1) | ((x0 & 0xffff) >>> (16 - 1));
        x1 = x1 + subkeys[41] + ((x0 & x3) + 
                                ((~x0) & x2));
        x1 = (x1 << 2) | ((x1 & 0xffff) >>> (16 - 2));
        x2 = x2 + subkeys[42] + ((x1 & x0) + 
                                ((~x1) & x3));
        x2 = (x2 << 3) | ((x2 & 0xffff) >>> (16 - 3));
        x3 = x3 + subkeys[43] + ((x2 & x1) + 
                                ((~x2) & x0));
        x3 = (x3 << 5) | ((x3 & 0xffff) >>> (16 - 5));
        
        // Second mashing step, identical to the first, between rounds 11 and 12.
        x0 += subkeys[(x3 & 0x3f)];
        x1 += subkeys[(x0 & 0x3f)];
        x2 += subkeys[(x1 & 0x3f)];
        x3 += subkeys[(x2 & 0x3f)];

        // Rounds 12 to 16 use subkeys 44 to 63, ending the table.
        x0 = x0 + subkeys[44] + ((x3 & x2) +
                                ((~x3) & x1));
        x0 = (x0 << 1) | ((x0 & 0xffff) >>> (16 - 1));
        x1 = x1 + subkeys[45] + ((x0 & x3) + 
                                ((~x0) & x2));
        x1 = (x1 << 2) | ((x1 & 0xffff) >>> (16 - 2));
        x2 = x2 + subkeys[46] + ((x1 & x0) + 
                                ((~x1) & x3));
        x2 = (x2 << 3) | ((x2 & 0xffff) >>> (16 - 3));
        x3 = x3 + subkeys[47] + ((x2 & x1) + 
                                ((~x2) & x0));
        x3 = (x3 << 5) | ((x3 & 0xffff) >>> (16 - 5));

        x0 = x0 + subkeys[48] + ((x3 & x2) +
                                ((~x3) & x1));
        x0 = (x0 << 1) | ((x0 & 0xffff) >>> (16 - 1));
        x1 = x1 + subkeys[49] + ((x0 & x3) + 
                                ((~x0) & x2));
        x1 = (x1 << 2) | ((x1 & 0xffff) >>> (16 - 2));
        x2 = x2 + subkeys[50] + ((x1 & x0) + 
                                ((~x1) & x3));
        x2 = (x2 << 3) | ((x2 & 0xffff) >>> (16 - 3));
        x3 = x3 + subkeys[51] + ((x2 & x1) + 
                                ((~x2) & x0));
        x3 = (x3 << 5) | ((x3 & 0xffff) >>> (16 - 5));

        x0 = x0 + subkeys[52] + ((x3 & x2) +
                                ((~x3) & x1));
        x0 = (x0 << 1) | ((x0 & 0xffff) >>> (16 - 1));
        x1 = x1 + subkeys[53] + ((x0 & x3) + 
                                ((~x0) & x2));
        x1 = (x1 << 2) | ((x1 & 0xffff) >>> (16 - 2));
        x2 = x2 + subkeys[54] + ((x1 & x0) + 
                                ((~x1) & x3));
        x2 = (x2 << 3) | ((x2 & 0xffff) >>> (16 - 3));
        x3 = x3 + subkeys[55] + ((x2 & x1) + 
                                ((~x2) & x0));
        x3 = (x3 << 5) | ((x3 & 0xffff) >>> (16 - 5));

        x0 = x0 + subkeys[56] + ((x3 & x2) +
                                ((~x3) & x1));
        x0 = (x0 << 1) | ((x0 & 0xffff) >>> (16 - 1));
        x1 = x1 + subkeys[57] + ((x0 & x3) + 
                                ((~x0) & x2));
        x1 = (x1 << 2) | ((x1 & 0xffff) >>> (16 - 2));
        x2 = x2 + subkeys[58] + ((x1 & x0) + 
                                ((~x1) & x3));
        x2 = (x2 << 3) | ((x2 & 0xffff) >>> (16 - 3));
        x3 = x3 + subkeys[59] + ((x2 & x1) + 
                                ((~x2) & x0));
        x3 = (x3 << 5) | ((x3 & 0xffff) >>> (16 - 5));

        x0 = x0 + subkeys[60] + ((x3 & x2) +
                                ((~x3) & x1));
        x0 = (x0 << 1) | ((x0 & 0xffff) >>> (16 - 1));
        x1 = x1 + subkeys[61] + ((x0 & x3) + 
                                ((~x0) & x2));
        x1 = (x1 << 2) | ((x1 & 0xffff) >>> (16 - 2));
        x2 = x2 + subkeys[62] + ((x1 & x0) + 
                                ((~x1) & x3));
        x2 = (x2 << 3) | ((x2 & 0xffff) >>> (16 - 3));
        x3 = x3 + subkeys[63] + ((x2 & x1) + 
                                ((~x2) & x0));
        x3 = (x3 << 5) | ((x3 & 0xffff) >>> (16 - 5));

        // Writes each word's low 16 bits little-endian; the byte casts drop the junk above bit 15,
        // and out is not bounds-checked beyond the array access itself.
        out[outOffset++] = (byte)x0;
        out[outOffset++] = (byte)(x0 >>> 8);
        out[outOffset++] = (byte)x1;
        out[outOffset++] = (byte)(x1 >>> 8);
        out[outOffset++] = (byte)x2;
        out[outOffset++] = (byte)(x2 >>> 8);
        out[outOffset++] = (byte)x3;
        out[outOffset++] = (byte)(x3 >>> 8);

        return BLOCK_SIZE;
    }

    // This function decrypts one 8-byte block (four little-endian 16-bit
    // words) read from in at inOffset using the RC2 subkeys, and writes the
    // result to out at outOffset.
    //
    public /* BlockCipherCore */ int doFinal(
        byte[] in, int inOffset,
        byte[] out, int outOffset
        )
    {
        // Same little-endian reading as update, and as there, all input is read before any output
        // is written.
        int x0 = (in[inOffset++] & 0xff) + ((in[inOffset++] & 0xff) << 8);
        int x1 = (in[inOffset++] & 0xff) + ((in[inOffset++] & 0xff) << 8);
        int x2 = (in[inOffset++] & 0xff) + ((in[inOffset++] & 0xff) << 8);
        int x3 = (in[inOffset++] & 0xff) + ((in[inOffset++] & 0xff) << 8);

        // Undoes the last step of update first: rotating x3's low 16 bits left by 11 equals
        // rotating right by 5, then the same subkey and selection sum is subtracted. x2, x1 and x0
        // still hold the values update used for x3, which is why x3 is recovered before them.
        x3 = ((x3 << 11) | ((x3 & 0xffff) >>> (16 - 11))) -
                (subkeys[63] + ((x2 & x1) + 
                               ((~x2) & x0)));
        // x2 comes next and uses the x3 just restored, matching update, where x2 was computed from
        // x3 before its change; rotating left by 13 equals rotating right by 3.
        x2 = ((x2 << 13) | ((x2 & 0xffff) >>> (16 - 13))) -
                (subkeys[62] + ((x1 & x0) + 
                               ((~x1) & x3)));
        // Subtraction may leave a word negative; the 0xffff mask in the next rotation still yields
        // the correct low 16 bits.
        x1 = ((x1 << 14) | ((x1 & 0xffff) >>> (16 - 14))) -
                (subkeys[61] + ((x0 & x3) + 
                               ((~x0) & x2)));
        // Example of the 15-bit left rotation: low word 0x0003 gives (0x0003 << 15) | (0x0003 >>>
        // 1) = 0x18000 | 0x1 = 0x18001, low word 0x8001, undoing update's rotation by 1.
        x0 = ((x0 << 15) | ((x0 & 0xffff) >>> (16 - 15))) -
                (subkeys[60] + ((x3 & x2) + 
                               ((~x3) & x1)));

        // Rounds run backward through the table; each group of four subtracts the subkeys of one
        // forward round, here 59 down to 56.
        x3 = ((x3 << 11) | ((x3 & 0xffff) >>> (16 - 11))) -
                (subkeys[59] + ((x2 & x1) + 
                               ((~x2) & x0)));
        x2 = ((x2 << 13) | ((x2 & 0xffff) >>> (16 - 13))) -
                (subkeys[58] + ((x1 & x0) + 
                               ((~x1) & x3)));
        x1 = ((x1 << 14) | ((x1 & 0xffff) >>> (16 - 14))) -
                (subkeys[57] + ((x0 & x3) + 
                               ((~x0) & x2)));
        x0 = ((x0 << 15) | ((x0 & 0xffff) >>> (16 - 15))) -
                (subkeys[56] + ((x3 & x2) + 
                               ((~x3) & x1)));

        x3 = ((x3 << 11) | ((x3 & 0xffff) >>> (16 - 11))) -
                (subkeys[55] + ((x2 & x1) + 
                               ((~x2) & x0)));
        x2 = ((x2 << 13) | ((x2 & 0xffff) >>> (16 - 13))) -
                (subkeys[54] + ((x1 & x0) + 
                               ((~x1) & x3)));
        x1 = ((x1 << 14) | ((x1 & 0xffff) >>> (16 - 14))) -
                (subkeys[53] + ((x0 & x3) + 
                               ((~x0) & x2)));
        x0 = ((x0 << 15) | ((x0 & 0xffff) >>> (16 - 15))) -
                (subkeys[52] + ((x3 & x2) + 
                               ((~x3) & x1)));

        x3 = ((x3 << 11) | ((x3 & 0xffff) >>> (16 - 11))) -
                (subkeys[51] + ((x2 & x1) + 
                               ((~x2) & x0)));
        x2 = ((x2 << 13) | ((x2 & 0xffff) >>> (16 - 13))) -
                (subkeys[50] + ((x1 & x0) + 
                               ((~x1) & x3)));
        x1 = ((x1 << 14) | ((x1 & 0xffff) >>> (16 - 14))) -
                (subkeys[49] + ((x0 & x3) + 
                               ((~x0) & x2)));
        x0 = ((x0 << 15) | ((x0 & 0xffff) >>> (16 - 15))) -
                (subkeys[48] + ((x3 & x2) + 
                               ((~x3) & x1)));

        x3 = ((x3 << 11) | ((x3 & 0xffff) >>> (16 - 11))) -
                (subkeys[47] + ((x2 & x1) + 
                               ((~x2) & x0)));
        x2 = ((x2 << 13) | ((x2 & 0xffff) >>> (16 - 13))) -
                (subkeys[46] + ((x1 & x0) + 
                               ((~x1) & x3)));
        x1 = ((x1 << 14) | ((x1 & 0xffff) >>> (16 - 14))) -
                (subkeys[45] + ((x0 & x3) + 
                               ((~x0) & x2)));
        x0 = ((x0 << 15) | ((x0 & 0xffff) >>> (16 - 15))) -
                (subkeys[44] + ((x3 & x2) + 
                               ((~x3) & x1)));

        // Reverses the second mashing step in reverse word order: x3 goes first because its index
        // comes from x2, which still holds its mashed value; x0 goes last, indexed by the x3 just
        // restored, as in update.
        x3 -= subkeys[(x2 & 0x3f)];
        x2 -= subkeys[(x1 & 0x3f)];
        x1 -= subkeys[(x0 & 0x3f)];
        x0 -= subkeys[(x3 & 0x3f)];

        // Undoes rounds 11 down to 6 with subkeys 43 down to 20.
        x3 = ((x3 << 11) | ((x3 & 0xffff) >>> (16 - 11))) -
                (subkeys[43] + ((x2 & x1) + 
                               ((~x2) & x0)));
        x2 = ((x2 << 13) | ((x2 & 0xffff) >>> (16 - 13))) -
                (subkeys[42] + ((x1 & x0) + 
                               ((~x1) & x3)));
        x1 = ((x1 << 14) | ((x1 & 0xffff) >>> (16 - 14))) -
                (subkeys[41] + ((x0 & x3) + 
                               ((~x0) & x2)));
        x0 = ((x0 << 15) | ((x0 & 0xffff) >>> (16 - 15))) -
                (subkeys[40] + ((x3 & x2) + 
                               ((~x3) & x1)));

        x3 = ((x3 << 11) | ((x3 & 0xffff) >>> (16 - 11))) -
                (subkeys[39] + ((x2 & x1) + 
                               ((~x2) & x0)));
        x2 = ((x2 << 13) | ((x2 & 0xffff) >>> (16 - 13))) -
                (subkeys[38] + ((x1 & x0) + 
                               ((~x1) & x3)));
        x1 = ((x1 << 14) | ((x1 & 0xffff) >>> (16 - 14))) -
                (subkeys[37] + ((x0 & x3) + 
                               ((~x0) & x2)));
        x0 = ((x0 << 15) | ((x0 & 0xffff) >>> (16 - 15))) -
                (subkeys[36] + ((x3 & x2) + 
                               ((~x3) & x1)));

        x3 = ((x3 << 11) | ((x3 & 0xffff) >>> (16 - 11))) -
                (subkeys[35] + ((x2 & x1) + 
                               ((~x2) & x0)));
        x2 = ((x2 << 13) | ((x2 & 0xffff) >>> (16 - 13))) -
                (subkeys[34] + ((x1 & x0) + 
                               ((~x1) & x3)));
        x1 = ((x1 << 14) | ((x1 & 0xffff) >>> (16 - 14))) -
                (subkeys[33] + ((x0 & x3) + 
                               ((~x0) & x2)));
        x0 = ((x0 << 15) | ((x0 & 0xffff) >>> (16 - 15))) -
                (subkeys[32] + ((x3 & x2) + 
                               ((~x3) & x1)));

        x3 = ((x3 << 11) | ((x3 & 0xffff) >>> (16 - 11))) -
                (subkeys[31] + ((x2 & x1) + 
                               ((~x2) & x0)));
        x2 = ((x2 << 13) | ((x2 & 0xffff) >>> (16 - 13))) -
                (subkeys[30] + ((x1 & x0) + 
                               ((~x1) & x3)));
        x1 = ((x1 << 14) | ((x1 & 0xffff) >>> (16 - 14))) -
                (subkeys[29] + ((x0 & x3) + 
                               ((~x0) & x2)));
        x0 = ((x0 << 15) | ((x0 & 0xffff) >>> (16 - 15))) -
                (subkeys[28] + ((x3 & x2) + 
                               ((~x3) & x1)));

        x3 = ((x3 << 11) | ((x3 & 0xffff) >>> (16 - 11))) -
                (subkeys[27] + ((x2 & x1) + 
                               ((~x2) & x0)));
        x2 = ((x2 << 13) | ((x2 & 0xffff) >>> (16 - 13))) -
                (subkeys[26] + ((x1 & x0) + 
                               ((~x1) & x3)));
        x1 = ((x1 << 14) | ((x1 & 0xffff) >>> (16 - 14))) -
                (subkeys[25] + ((x0 & x3) + 
                               ((~x0) & x2)));
        x0 = ((x0 << 15) | ((x0 & 0xffff) >>> (16 - 15))) -
                (subkeys[24] + ((x3 & x2) + 
                               ((~x3) & x1)));

        x3 = ((x3 << 11) | ((x3 & 0xffff) >>> (16 - 11))) -
                (subkeys[23] + ((x2 & x1) + 
                               ((~x2) & x0)));
        x2 = ((x2 << 13) | ((x2 & 0xffff) >>> (16 - 13))) -
                (subkeys[22] + ((x1 & x0) + 
                               ((~x1) & x3)));
        x1 = ((x1 <<
               14) | ((x1 & 0xffff) >>> (16 - 14))) -
                (subkeys[21] + ((x0 & x3) + 
                               ((~x0) & x2)));
        x0 = ((x0 << 15) | ((x0 & 0xffff) >>> (16 - 15))) -
                (subkeys[20] + ((x3 & x2) + 
                               ((~x3) & x1)));

        // Reverses the first mashing step, in the same order as the second.
        x3 -= subkeys[(x2 & 0x3f)];
        x2 -= subkeys[(x1 & 0x3f)];
        x1 -= subkeys[(x0 & 0x3f)];
        x0 -= subkeys[(x3 & 0x3f)];

        // Undoes rounds 5 down to 1, ending with subkeys[0].
        x3 = ((x3 << 11) | ((x3 & 0xffff) >>> (16 - 11))) -
                (subkeys[19] + ((x2 & x1) + 
                               ((~x2) & x0)));
        x2 = ((x2 << 13) | ((x2 & 0xffff) >>> (16 - 13))) -
                (subkeys[18] + ((x1 & x0) + 
                               ((~x1) & x3)));
        x1 = ((x1 << 14) | ((x1 & 0xffff) >>> (16 - 14))) -
                (subkeys[17] + ((x0 & x3) + 
                               ((~x0) & x2)));
        x0 = ((x0 << 15) | ((x0 & 0xffff) >>> (16 - 15))) -
                (subkeys[16] + ((x3 & x2) + 
                               ((~x3) & x1)));

        x3 = ((x3 << 11) | ((x3 & 0xffff) >>> (16 - 11))) -
                (subkeys[15] + ((x2 & x1) + 
                               ((~x2) & x0)));
        x2 = ((x2 << 13) | ((x2 & 0xffff) >>> (16 - 13))) -
                (subkeys[14] + ((x1 & x0) + 
                               ((~x1) & x3)));
        x1 = ((x1 << 14) | ((x1 & 0xffff) >>> (16 - 14))) -
                (subkeys[13] + ((x0 & x3) + 
                               ((~x0) & x2)));
        x0 = ((x0 << 15) | ((x0 & 0xffff) >>> (16 - 15))) -
                (subkeys[12] + ((x3 & x2) + 
                               ((~x3) & x1)));

        x3 = ((x3 << 11) | ((x3 & 0xffff) >>> (16 - 11))) -
                (subkeys[11] + ((x2 & x1) + 
                               ((~x2) & x0)));
        x2 = ((x2 << 13) | ((x2 & 0xffff) >>> (16 - 13))) -
                (subkeys[10] + ((x1 & x0) + 
                               ((~x1) & x3)));
        x1 = ((x1 << 14) | ((x1 & 0xffff) >>> (16 - 14))) -
                (subkeys[9] + ((x0 & x3) + 
                               ((~x0) & x2)));
        x0 = ((x0 << 15) | ((x0 & 0xffff) >>> (16 - 15))) -
                (subkeys[8] + ((x3 & x2) + 
                               ((~x3) & x1)));

        x3 = ((x3 << 11) | ((x3 & 0xffff) >>> (16 - 11))) -
                (subkeys[7] + ((x2 & x1) + 
                               ((~x2) & x0)));
        x2 = ((x2 << 13) | ((x2 & 0xffff) >>> (16 - 13))) -
                (subkeys[6] + ((x1 & x0) + 
                               ((~x1) & x3)));
        x1 = ((x1 << 14) | ((x1 & 0xffff) >>> (16 - 14))) -
                (subkeys[5] + ((x0 & x3) + 
                               ((~x0) & x2)));
        x0 = ((x0 << 15) | ((x0 & 0xffff) >>> (16 - 15))) -
                (subkeys[4] + ((x3 & x2) + 
                               ((~x3) & x1)));

        x3 = ((x3 << 11) | ((x3 & 0xffff) >>> (16 - 11))) -
                (subkeys[3] + ((x2 & x1) + 
                               ((~x2) & x0)));
        x2 = ((x2 << 13) | ((x2 & 0xffff) >>> (16 - 13))) -
                (subkeys[2] + ((x1 & x0) + 
                               ((~x1) & x3)));
        x1 = ((x1 << 14) | ((x1 & 0xffff) >>> (16 - 14))) -
                (subkeys[1] + ((x0 & x3) + 
                               ((~x0) & x2)));
        x0 = ((x0 << 15) | ((x0 & 0xffff) >>> (16 - 15))) -
                (subkeys[0] + ((x3 & x2) + 
                               ((~x3) & x1)));

        // Writes the recovered words little-endian, low 16 bits each, so with the same subkeys
        // this returns the bytes that update was given.
        out[outOffset++] = (byte)x0;
        out[outOffset++] = (byte)(x0 >>> 8);
        out[outOffset++] = (byte)x1;
        out[outOffset++] = (byte)(x1 >>> 8);
        out[outOffset++] = (byte)x2;
        out[outOffset++] = (byte)(x2 >>> 8);
        out[outOffset++] = (byte)x3;
        out[outOffset++] = (byte)(x3 >>> 8);

        return BLOCK_SIZE;
    }

    public /* BlockCipherCore */ void reset()
    {
        // After the base reset, the subkey table is cleared; effectiveKeyBits is kept, so a later
        // setKey uses the size chosen before the reset.
        super.reset();
        ArrayWiper.clear(subkeys);
    }

}
