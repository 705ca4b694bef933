/*
 * Computes MD5 digests incrementally. update gathers input into 64-byte blocks, compresses each
 * full block into four 32-bit state words through the private processBlock, and buffers any
 * remainder. doFinal pads the message with its bit length and writes the state out as 16
 * little-endian bytes. The buffer's fill level is never stored; it is recomputed each time from
 * the running bit count. A digest is started by reset, fed by update calls and closed by doFinal,
 * which does not itself reset. The four-argument processBlock instead puts the fixed header in
 * front of an existing 16-byte digest.
 */
package com.rsa.cryptoj.provider;

class MD5Digest extends AbstractDigest {
    /**
     * Bytes in a finished digest: four state words of four bytes each, as doFinal writes them.
     */
    protected static final int DIGEST_SIZE = 16;

    /**
     * Bytes per compression block; update and doFinal use the literal 64 and the mask 0x3F for it.
     */
    private static final int BLOCK_SIZE = 64;

    /**
     * Bytes of the bit-length field that doFinal appends after the padding.
     */
    private static final int LENGTH_FIELD_SIZE = 8;

    // DER prefix of the MD5 DigestInfo structure
    private static final byte[] ALGORITHM_ID = new byte[] { 48, 32, 48, 12, 6, 8, 42, -122, 72, -122, -9, 13, 2, 5, 5, 0, 4, 16 };

    /**
     * Left-rotation amounts for the four steps of each round, S1x for round 1 through S4x for
     * round 4; processBlock writes them inline as literals.
     */
    private static final int S11 = 7;

    private static final int S12 = 12;

    private static final int S13 = 17;

    private static final int S14 = 22;

    private static final int S21 = 5;

    private static final int S22 = 9;

    private static final int S23 = 14;

    private static final int S24 = 20;

    private static final int S31 = 4;

    private static final int S32 = 11;

    private static final int S33 = 16;

    private static final int S34 = 23;

    private static final int S41 = 6;

    private static final int S42 = 10;

    private static final int S43 = 15;

    private static final int S44 = 21;

    /**
     * Initial chaining values that reset loads into stateA through stateD.
     */
    private static final int INIT_A = 1732584193;

    private static final int INIT_B = -271733879;

    private static final int INIT_C = -1732584194;

    private static final int INIT_D = 271733878;

    /**
     * Chaining state carried from block to block. processBlock adds each block's result into it,
     * and int overflow wraps modulo 2^32 as MD5 requires.
     */
    private int stateA;

    private int stateB;

    private int stateC;

    private int stateD;

    /**
     * Scratch space for the 16 little-endian words of the block being compressed, refilled by
     * every processBlock call.
     */
    private int[] words = new int[16];

    /**
     * Holds the bytes of an unfinished block between update calls; how many of them are valid is
     * derived from byteCount, not stored.
     */
    private byte[] buffer = new byte[64];

    // total message length processed so far, in bits
    private long byteCount;

    public AlgorithmBase getAlgorithmInfo() {
        return CurveId.MD5;
    }

    public String getName() {
        return "MD5";
    }

    /**
     * The result depends only on PlatformInfo.isRestricted: 1 when it is true, 6 otherwise.
     */
    public long getCapabilities() {
        if (PlatformInfo.isRestricted()) {
            return 1L;
        }
        return 6L;
    }

    public void setRawKey(byte[] poKey, int offset) {
    }

    /**
     * Returns null if DerEncoder throws a BerException, since that exception is caught and
     * dropped.
     */
    public byte[] getAlgorithmId() {
        byte[] baidKey = null;
        try {
            baidKey = DerEncoder.encodeAlgorithmId("MD5", 11, null, 0, 0);
        } catch (BerException baE) {
        }
        return baidKey;
    }

    public int getBlockSize() {
        return 64;
    }

    public int getOutputSize() {
        return 8;
    }

    public int getKeyLength() {
        return 16;
    }

    /**
     * Length of what the four-argument processBlock writes: the header bytes followed by a 16-byte
     * digest.
     */
    public int getTagLength() {
        return ALGORITHM_ID.length + 16;
    }

    /**
     * Gives the clone the results of IntArrays.cloneOf for its block buffer and word array. The
     * buffer matters because it may hold a partial block that the clone must continue from.
     */
    public Object clone() {
        MD5Digest maMD5Digest = (MD5Digest)super.clone();
        maMD5Digest.words = IntArrays.cloneOf(this.words);
        maMD5Digest.buffer = IntArrays.cloneOf(this.buffer);
        return maMD5Digest;
    }

    /**
     * The buffer is not cleared. With byteCount at zero the next update writes from index 0, so
     * stale bytes are overwritten before they are read.
     */
    public void reset() {
        this.byteCount = 0L;
        this.stateA = 1732584193;
        this.stateB = -271733879;
        this.stateC = -1732584194;
        this.stateD = 271733878;
    }

    /**
     * Takes bytes in three phases: top up a partly filled buffer to 64 and compress it, compress
     * whole blocks straight from the input, then copy the tail into the buffer. Example from a
     * fresh state: a 100-byte call compresses one block from the input and leaves 36 bytes
     * buffered. A following 30-byte call finds index 36, adds 28 bytes to complete and compress
     * the buffer, then stores the last 2 bytes at index 0.
     */
    public void update(byte[] poInput, int offset, int length) throws ProviderException2 {
        // Bytes already in the buffer: the total bytes (bit count shifted right by 3) modulo 64.
        // The int cast keeps all the low bits this needs.
        int index = (int)this.byteCount >> 3 & 0x3F;
        int partLength = 64 - index;
        // The count grows only after index and partLength are taken from it. It counts bits, hence
        // the shift by 3.
        this.byteCount += (long)length << 3;
        // When the input cannot fill the buffer, all of it falls through to the final copy and
        // nothing is compressed.
        if (length >= partLength) {
            // Skipped when the buffer is empty, so whole blocks are compressed from the input
            // without being copied.
            if (index != 0) {
                System.arraycopy(poInput, offset, this.buffer, index, partLength);
                index += partLength;
                offset += partLength;
                this.processBlock(this.buffer, 0);
                length -= partLength;
                index = 0;
            }
            // Compresses each remaining full block directly from the caller's array; fewer than 64
            // bytes are left afterwards.
            for (; length >= 64; length -= 64) {
                this.processBlock(poInput, offset);
                offset += 64;
            }
        }
        // Stores the leftover bytes, always fewer than 64, at the current fill level of the
        // buffer.
        System.arraycopy(poInput, offset, this.buffer, index, length);
        index += length;
        offset += length;
    }

    /**
     * Sizes the padding so that the 0x80 byte, the zeros and the 8-byte length end exactly on a
     * block boundary. Both go through update, so the last block or two are compressed by the
     * normal path. After 100 bytes, index is 36 and padLength 20, giving 56 + 8 = 64. At index 60,
     * padLength is 60, and 60 + 60 + 8 = 128 closes two blocks. digest needs 16 bytes of room from
     * digestOffset.
     */
    public int doFinal(byte[] digest, int digestOffset) throws ProviderException2 {
        int index = (int)((long)((int)(this.byteCount >> 3)) & 0x3FL);
        int padLength;
        // Below 56 the length still fits in this block; otherwise the padding runs into the next
        // block, and 120 is 64 + 56.
        if (index < 56) {
            padLength = 56 - index;
        } else {
            padLength = 120 - index;
        }
        // padding: a single 1 bit followed by zeros, then the little-endian bit length
        byte[] padding = new byte[padLength];
        // -128 is the byte 0x80.
        padding[0] = -128;
        byte[] lengthBytes = new byte[8];
        // The bit count is captured before the padding is fed, because update raises byteCount.
        // 100 bytes give 800 bits, stored low byte first as 0x20, 0x03 and then zeros.
        lengthBytes[0] = (byte)((int)this.byteCount);
        lengthBytes[1] = (byte)((int)(this.byteCount >>> 8));
        lengthBytes[2] = (byte)((int)(this.byteCount >>> 16));
        lengthBytes[3] = (byte)((int)(this.byteCount >>> 24));
        lengthBytes[4] = (byte)((int)(this.byteCount >>> 32));
        lengthBytes[5] = (byte)((int)(this.byteCount >>> 40));
        lengthBytes[6] = (byte)((int)(this.byteCount >>> 48));
        lengthBytes[7] = (byte)((int)(this.byteCount >>> 56));
        this.update(padding, 0, padLength);
        // After this call the buffered length is back to 0 modulo 64, so the state holds the
        // result for the whole padded message.
        this.update(lengthBytes, 0, 8);
        // Each state word is written low byte first, in the order A, B, C, D.
        digest[digestOffset++] = (byte)this.stateA;
        digest[digestOffset++] = (byte)(this.stateA >>> 8);
        digest[digestOffset++] = (byte)(this.stateA >>> 16);
        digest[digestOffset++] = (byte)(this.stateA >>> 24);
        digest[digestOffset++] = (byte)this.stateB;
        digest[digestOffset++] = (byte)(this.stateB >>> 8);
        digest[digestOffset++] = (byte)(this.stateB >>> 16);
        digest[digestOffset++] = (byte)(this.stateB >>> 24);
        digest[digestOffset++] = (byte)this.stateC;
        digest[digestOffset++] = (byte)(this.stateC >>> 8);
        digest[digestOffset++] = (byte)(this.stateC >>> 16);
        digest[digestOffset++] = (byte)(this.stateC >>> 24);
        digest[digestOffset++] = (byte)this.stateD;
        digest[digestOffset++] = (byte)(this.stateD >>> 8);
        digest[digestOffset++] = (byte)(this.stateD >>> 16);
        digest[digestOffset] = (byte)(this.stateD >>> 24);
        return 16;
    }

    /**
     * Writes the fixed header followed by exactly 16 bytes taken from input at inputOffset, and
     * returns their combined length, the same value as getTagLength. output needs that much room
     * from outputOffset. No hashing happens here.
     */
    public int processBlock(byte[] input, int inputOffset, byte[] output, int outputOffset) {
        int length = ALGORITHM_ID.length + 16;
        System.arraycopy(ALGORITHM_ID, 0, output, outputOffset, ALGORITHM_ID.length);
        System.arraycopy(input, inputOffset, output, outputOffset + ALGORITHM_ID.length, 16);
        return length;
    }

    /**
     * Compresses one 64-byte block starting at offset into the chaining state in four rounds of 16
     * steps. Each step adds a round function of three words, one message word and a step constant,
     * rotates left, and adds the next word. The rounds take message words in the orders i, (1 +
     * 5i) mod 16, (5 + 3i) mod 16 and 7i mod 16; for example, round 2 uses 1, 6, 11, 0. Constants
     * above Integer.MAX_VALUE are written as negative literals, which give the same 32-bit sums.
     */
    private void processBlock(byte[] poInputBlock, int offset) {
        int a = this.stateA;
        int b = this.stateB;
        int c = this.stateC;
        int d = this.stateD;
        // decode the block into 16 little-endian words
        for (int wordIndex = 0; wordIndex < 16; ++wordIndex) {
            // Bytes are assembled least significant first, and offset advances by 4 per word,
            // ending 64 past its starting value.
            int byte0 = poInputBlock[offset] & 0xFF;
            int bytes01 = byte0|= (poInputBlock[++offset] & 0xFF) << 8;
            int bytes012 = bytes01|= (poInputBlock[++offset] & 0xFF) << 16;
            int word = bytes012|= (poInputBlock[++offset] & 0xFF) << 24;
            ++offset;
            this.words[wordIndex] = word;
        }
        // round 1
        int tempA = a + ((b & c | ~b & d) + this.words[0] - 680876936);
        tempA = (tempA << 7 | tempA >>> 25) + b;
        int tempD = d + ((tempA & b | ~tempA & c) + this.words[1] - 389564586);
        tempD = (tempD << 12 | tempD >>> 20) + tempA;
        int tempC = c + ((tempD & tempA | ~tempD & b) + this.words[2] + 606105819);
        tempC = (tempC << 17 | tempC >>> 15) + tempD;
        int tempB = b + ((tempC & tempD | ~tempC & tempA) + this.words[3] - 1044525330);
        tempB = (tempB << 22 | tempB >>> 10) + tempC;
        a = tempA + ((tempB & tempC | ~tempB & tempD) + this.words[4] - 176418897);
        a = (a << 7 | a >>> 25) + tempB;
        d = tempD + ((a & tempB | ~a & tempC) + this.words[5] + 1200080426);
        d = (d << 12 | d >>> 20) + a;
        c = tempC + ((d & a | ~d & tempB) + this.words[6] - 1473231341);
        c = (c << 17 | c >>> 15) + d;
        b = tempB + ((c & d | ~c & a) + this.words[7] - 45705983);
        b = (b << 22 | b >>> 10) + c;
        a = a + ((b & c | ~b & d) + this.words[8] + 1770035416);
        a = (a << 7 | a >>> 25) + b;
        d = d + ((a & b | ~a & c) + this.words[9] - 1958414417);
        d = (d << 12 | d >>> 20) + a;
        c = c + ((d & a | ~d & b) + this.words[10] - 42063);
        c = (c << 17 | c >>> 15) + d;
        b = b + ((c & d | ~c & a) + this.words[11] - 1990404162);
        b = (b << 22 | b >>> 10) + c;
        a = a + ((b & c | ~b & d) + this.words[12] + 1804603682);
        a = (a << 7 | a >>> 25) + b;
        d = d + ((a & b | ~a & c) + this.words[13] - 40341101);
        d = (d << 12 | d >>> 20) + a;
        c = c + ((d & a | ~d & b) + this.words[14] - 1502002290);
        c = (c << 17 | c >>> 15) + d;
        b = b + ((c & d | ~c & a) + this.words[15] + 1236535329);
        b = (b << 22 | b >>> 10) + c;
        // round 2
        a = a + ((b & d | c & ~d) + this.words[1] - 165796510);
        a = (a << 5 | a >>> 27) + b;
        d = d + ((a & c | b & ~c) + this.words[6] - 1069501632);
        d = (d << 9 | d >>> 23) + a;
        c = c + ((d & b | a & ~b) + this.words[11] + 643717713);
        c = (c << 14 | c >>> 18) + d;
        b = b + ((c & a | d & ~a) + this.words[0] - 373897302);
        b = (b << 20 | b >>> 12) + c;
        a = a + ((b & d | c & ~d) + this.words[5] - 701558691);
        a = (a << 5 | a >>> 27) + b;
        d = d + ((a & c | b & ~c) + this.words[10] + 38016083);
        d = (d << 9 | d >>> 23) + a;
        c = c + ((d & b | a & ~b) + this.words[15] - 660478335);
        c = (c << 14 | c >>> 18) + d;
        b = b + ((c & a | d & ~a) + this.words[4] - 405537848);
        b = (b << 20 | b >>> 12) + c;
        a = a + ((b & d | c & ~d) + this.words[9] + 568446438);
        a = (a << 5 | a >>> 27) + b;
        d = d + ((a & c | b & ~c) + this.words[14] - 1019803690);
        d = (d << 9 | d >>> 23) + a;
        c = c + ((d & b | a & ~b) + this.words[3] - 187363961);
        c = (c << 14 | c >>> 18) + d;
        b = b + ((c & a | d & ~a) + this.words[8] + 1163531501);
        b = (b << 20 | b >>> 12) + c;
        a = a + ((b & d | c & ~d) + this.words[13] - 1444681467);
        a = (a << 5 | a >>> 27) + b;
        d = d + ((a & c | b & ~c) + this.words[2] - 51403784);
        d = (d << 9 | d >>> 23) + a;
        c = c + ((d & b | a & ~b) + this.words[7] + 1735328473);
        c = (c << 14 | c >>> 18) + d;
        b = b + ((c & a | d & ~a) + this.words[12] - 1926607734);
        b = (b << 20 | b >>> 12) + c;
        // round 3
        a = a + ((b ^ c ^ d) + this.words[5] - 378558);
        a = (a << 4 | a >>> 28) + b;
        d = d + ((a ^ b ^ c) + this.words[8] - 2022574463);
        d = (d << 11 | d >>> 21) + a;
        c = c + ((d ^ a ^ b) + this.words[11] + 1839030562);
        c = (c << 16 | c >>> 16) + d;
        b = b + ((c ^ d ^ a) + this.words[14] - 35309556);
        b = (b << 23 | b >>> 9) + c;
        a = a + ((b ^ c ^ d) + this.words[1] - 1530992060);
        a = (a << 4 | a >>> 28) + b;
        d = d + ((a ^ b ^ c) + this.words[4] + 1272893353);
        d = (d << 11 | d >>> 21) + a;
        c = c + ((d ^ a ^ b) + this.words[7] - 155497632);
        c = (c << 16 | c >>> 16) + d;
        b = b + ((c ^ d ^ a) + this.words[10] - 1094730640);
        b = (b << 23 | b >>> 9) + c;
        a = a + ((b ^ c ^ d) + this.words[13] + 681279174);
        a = (a << 4 | a >>> 28) + b;
        d = d + ((a ^ b ^ c) + this.words[0] - 358537222);
        d = (d << 11 | d >>> 21) + a;
        c = c + ((d ^ a ^ b) + this.words[3] - 722521979);
        c = (c << 16 | c >>> 16) + d;
        b = b + ((c ^ d ^ a) + this.words[6] + 76029189);
        b = (b << 23 | b >>> 9) + c;
        a = a + ((b ^ c ^ d) + this.words[9] - 640364487);
        a = (a << 4 | a >>> 28) + b;
        d = d + ((a ^ b ^ c) + this.words[12] - 421815835);
        d = (d << 11 | d >>> 21) + a;
        c = c + ((d ^ a ^ b) + this.words[15] + 530742520);
        c = (c << 16 | c >>> 16) + d;
        b = b + ((c ^ d ^ a) + this.words[2] - 995338651);
        b = (b << 23 | b >>> 9) + c;
        // round 4
        a = a + ((c ^ (b | ~d)) + this.words[0] - 198630844);
        a = (a << 6 | a >>> 26) + b;
        d = d + ((b ^ (a | ~c)) + this.words[7] + 1126891415);
        d = (d << 10 | d >>> 22) + a;
        c = c + ((a ^ (d | ~b)) + this.words[14] - 1416354905);
        c = (c << 15 | c >>> 17) + d;
        b = b + ((d ^ (c | ~a)) + this.words[5] - 57434055);
        b = (b << 21 | b >>> 11) + c;
        a = a + ((c ^ (b | ~d)) + this.words[12] + 1700485571);
        a = (a << 6 | a >>> 26) + b;
        d = d + ((b ^ (a | ~c)) + this.words[3] - 1894986606);
        d = (d << 10 | d >>> 22) + a;
        c = c + ((a ^ (d | ~b)) + this.words[10] - 1051523);
        c = (c << 15 | c >>> 17) + d;
        b = b + ((d ^ (c | ~a)) + this.words[1] - 2054922799);
        b = (b << 21 | b >>> 11) + c;
        a = a + ((c ^ (b | ~d)) + this.words[8] + 1873313359);
        a = (a << 6 | a >>> 26) + b;
        d = d + ((b ^ (a | ~c)) + this.words[15] - 30611744);
        d = (d << 10 | d >>> 22) + a;
        c = c + ((a ^ (d | ~b)) + this.words[6] - 1560198380);
        c = (c << 15 | c >>> 17) + d;
        b = b + ((d ^ (c | ~a)) + this.words[13] + 1309151649);
        b = (b << 21 | b >>> 11) + c;
        a = a + ((c ^ (b | ~d)) + this.words[4] - 145523070);
        a = (a << 6 | a >>> 26) + b;
        d = d + ((b ^ (a | ~c)) + this.words[11] - 1120210379);
        d = (d << 10 | d >>> 22) + a;
        c = c + ((a ^ (d | ~b)) + this.words[2] + 718787259);
        c = (c << 15 | c >>> 17) + d;
        b = b + ((d ^ (c | ~a)) + this.words[9] - 343485551);
        b = (b << 21 | b >>> 11) + c;
        // Adding the round results to the values from before the block gives the new chaining
        // state.
        this.stateA += a;
        this.stateB += b;
        this.stateC += c;
        this.stateD += d;
    }

    /**
     * Zeroes the buffer, the word array and the chaining state after the superclass wipe.
     */
    public void wipe() {
        super.wipe();
        ArrayWiper.clear(this.buffer);
        ArrayWiper.clear(this.words);
        this.stateA = 0;
        this.stateB = 0;
        this.stateC = 0;
        this.stateD = 0;
    }
}
