/*
 * Produces random bytes from a SHA-1 state. A seed block, plus any buffered extra input added to
 * it as a big-endian number, is hashed with zero padding to 64 bytes, and each digest plus one is
 * added back into the seed. Input from setBytes fills the seed block until it holds at least 20
 * bytes, then fills the data block; a full data block is folded into the seed by generating a
 * block that is never handed out. Output comes 40 bytes, or two digests, at a time through
 * outputBuffer, which keeps unread bytes between calls and serves as the reference for
 * ContinuousRngCheck.
 */
package com.rsa.cryptoj.provider;

abstract class AbstractSha1Prng extends AbstractEntropySource {
    protected static final int DIGEST_SIZE = 20;
    private static final int BLOCK_SIZE = 64;
    private byte[] seedBlock = new byte[64];
    private byte[] dataBlock = new byte[64];
    private int seedLength;
    private int dataLength;
    /**
     * Holds the latest two digests. The last remaining bytes of it are what the next readKeystream
     * call hands out first.
     */
    private byte[] outputBuffer = new byte[(DIGEST_SIZE * 2)];
    private boolean started;
    private int remaining;
    private BlockUpdater digestEngine;
    private static final byte[] ZERO_BLOCK;
    /**
     * One array is reused for every digest: digestBlock returns it, and emitDigest copies it out
     * before incrementCounter zeroes it.
     */
    private byte[] digestValue = new byte[DIGEST_SIZE];

    public void setContext(FipsContext fipsContext2) {
        context = fipsContext2;
        initState();
    }

    private void initState() {
        resetState();
    }

    @Override
    public long getCapabilities() {
        return 1;
    }

    /**
     * An existing digest engine is kept, so reset and setContext do not create a new one.
     */
    protected void resetState() {
        digestValue = new byte[DIGEST_SIZE];
        seedBlock = new byte[64];
        seedLength = 0;
        dataBlock = new byte[64];
        dataLength = 0;
        remaining = 0;
        if (digestEngine == null) {
            digestEngine = createEngine();
        }
    }

    protected BlockUpdater createEngine() {
        return (BlockUpdater) EngineFactory3.resolveFactory(CurveId.SHA1,
                ImplementationType.JAVA).createWithContext(context);
    }

    protected void readKeystream(byte[] outBuffer, int offset, int remaining2) {
        // incrementCounter walks 20 seed bytes back from seedLength, so at least 20 must be
        // present before any output is made; clear tops the seed up from SystemEntropy.
        if (seedLength < DIGEST_SIZE) {
            clear();
        }
        // The first block goes into outputBuffer without the continuous check and becomes the
        // reference for the next block. When enabled is false its 40 bytes are also served to the
        // caller; otherwise they are only kept.
        if (!started) {
            generateBlock(outputBuffer.length, outputBuffer, 0);
            started = true;
            if (!enabled) {
                remaining = outputBuffer.length;
            }
        }
        // Leftover bytes sit at the end of outputBuffer: with remaining at 30, bytes 10 to 39 are
        // copied first.
        if (remaining > 0) {
            int cnt = remaining2 < remaining ? remaining2 : remaining;
            System.arraycopy(outputBuffer, outputBuffer.length - remaining, outBuffer, offset, cnt);
            offset += cnt;
            remaining2 -= cnt;
            remaining -= cnt;
        }
        while (true) {
            if (remaining2 <= 0) {
                break;
            }
            int cnt2 = generateBlock(remaining2, outBuffer, offset);
            remaining2 -= cnt2;
            offset += cnt2;
            // Bytes of the last block that were not handed out stay for the next call. Example: a
            // 50-byte request with nothing left over takes 40 bytes, then 10, leaving remaining at
            // 30.
            remaining = outputBuffer.length - cnt2;
        }
    }

    private int generateBlock(int remaining2, byte[] outBuffer, int outOffset) {
        int cnt;
        byte[] pad = new byte[(DIGEST_SIZE * 2)];
        emitDigest(pad, 0);
        emitDigest(pad, DIGEST_SIZE);
        // After the first block, each new 40 bytes must pass ContinuousRngCheck against the
        // previous block before they replace it in outputBuffer.
        if (started) {
            ContinuousRngCheck.checkContinuousRng(outputBuffer, 0, pad, 0, pad.length, context, getAlgorithm());
            System.arraycopy(pad, 0, outputBuffer, 0, pad.length);
        }
        if (remaining2 > pad.length) {
            cnt = pad.length;
        } else {
            cnt = remaining2;
        }
        System.arraycopy(pad, 0, outBuffer, outOffset, cnt);
        ArrayWiper.wipe(pad);
        return cnt;
    }

    private void emitDigest(byte[] padBuffer, int offset) {
        // buf holds the seed, or the seed plus the buffered data, truncated to seedLength bytes.
        byte[] buf = new byte[seedLength];
        if (dataLength == 0) {
            System.arraycopy(seedBlock, 0, buf, 0, seedLength);
        } else {
            addInto(seedBlock, seedLength, dataBlock, dataLength, buf);
        }
        byte[] step1 = digestBlock(buf);
        System.arraycopy(step1, 0, padBuffer, offset, step1.length);
        // The seed changes after each digest, so the second digest of a block is taken over the
        // updated seed.
        incrementCounter(seedBlock, step1);
    }

    // seed = seed + digest + 1 (big-endian); the digest bytes are cleared as they are consumed
    private void incrementCounter(byte[] seed, byte[] step1) {
        int carry = 1;
        int seedIndex = seedLength - 1;
        int stepIndex = step1.length - 1;
        while (stepIndex >= 0) {
            // Example: a last seed byte of 0x10 and a last digest byte of 0x05 give 1 + 0x10 +
            // 0x05 = 0x16, with no carry.
            carry += (seed[seedIndex] & 255) + (step1[stepIndex] & 255);
            step1[stepIndex] = 0;
            seed[seedIndex] = (byte) carry;
            carry >>>= 8;
            stepIndex--;
            seedIndex--;
        }
        // A carry past the digest length moves into higher seed bytes; a carry out of the top byte
        // is dropped.
        while (carry > 0 && seedIndex >= 0) {
            carry += seed[seedIndex] & 255;
            seed[seedIndex] = (byte) carry;
            carry >>>= 8;
            seedIndex--;
        }
    }

    // address = a + b as big-endian numbers, truncated to lenA bytes
    private void addInto(byte[] a, int lenA, byte[] b, int lenB, byte[] address) {
        int carry = 0;
        int aIdx = lenA - 1;
        int bIdx = lenB - 1;
        while (bIdx >= 0 && aIdx >= 0) {
            carry += (a[aIdx] & 255) + (b[bIdx] & 255);
            address[aIdx] = (byte) carry;
            carry >>>= 8;
            bIdx--;
            aIdx--;
        }
        while (carry > 0 && aIdx >= 0) {
            carry += a[aIdx] & 255;
            address[aIdx] = (byte) carry;
            carry >>>= 8;
            aIdx--;
        }
        // Bytes of a above the last one touched are copied unchanged. Example: a = 01 FF and b =
        // 01 give 02 00.
        System.arraycopy(a, 0, address, 0, aIdx + 1);
    }

    private byte[] digestBlock(byte[] passwordBytes) {
        digestEngine.reset();
        digestEngine.update(passwordBytes, 0, passwordBytes.length);
        // Pads the input with zeros to one 64-byte block; a 20-byte seed gets 44 zeros. bufferSeed
        // keeps seedLength at 64 or below, so cnt is never negative.
        int cnt = BLOCK_SIZE - passwordBytes.length;
        digestEngine.update(ZERO_BLOCK, 0, cnt);
        digestEngine.updateBlock(digestValue, 0);
        return digestValue;
    }

    @Override
    public void clear() {
        // From a fresh state, 20 entropy bytes go to positions 0 to 19. setBytes then passes the
        // whole 64-byte seedBlock, bufferSeed copies it onto itself and sets seedLength to 64, and
        // nothing is left for the data block.
        byte[] randBytes = SystemEntropy.generate(DIGEST_SIZE - seedLength);
        System.arraycopy(randBytes, 0, seedBlock, seedLength, randBytes.length);
        ArrayWiper.wipe(randBytes);
        setBytes(seedBlock);
    }

    public synchronized void setBytes(byte[] seedBytes) {
        if (seedBytes != null && seedBytes.length != 0) {
            // the sentinel array registers this instance instead of being used as seed material
            if (seedBytes == EngineFactory.ONE_BYTE) {
                EngineFactory.PENDING_BUFFER.set(this);
            } else {
                // bufferSeed returns how many leading bytes it took, and bufferData buffers the
                // rest starting at that index.
                bufferData(seedBytes, bufferSeed(seedBytes));
            }
        }
    }

    private int bufferSeed(byte[] seedBytes) {
        int bufAvail;
        // Once 20 seed bytes exist, all later input goes to the data block. Below that, one call
        // takes up to 64 - seedLength bytes: with seedLength 10 and 100 input bytes, 54 are taken
        // and seedLength reaches 64.
        if (seedLength >= DIGEST_SIZE) {
            return 0;
        }
        bufAvail = BLOCK_SIZE - seedLength;
        if (seedBytes.length < bufAvail) {
            bufAvail = seedBytes.length;
        }
        System.arraycopy(seedBytes, 0, seedBlock, seedLength, bufAvail);
        seedLength += bufAvail;
        return bufAvail;
    }

    private void bufferData(byte[] dataBytes, int i) {
        if (i >= dataBytes.length) {
            return;
        }
        int copyMax;
        do {
            copyMax = BLOCK_SIZE - dataLength;
            if (copyMax > dataBytes.length - i) {
                copyMax = dataBytes.length - i;
            }
            System.arraycopy(dataBytes, i, dataBlock, dataLength, copyMax);
            dataLength += copyMax;
            i += copyMax;
            if (i >= dataBytes.length) {
                break;
            } else if (dataLength == BLOCK_SIZE) {
                generateBlock(BLOCK_SIZE, outputBuffer, 0);
                remaining = 0;
                dataLength = 0;
                System.arraycopy(ZERO_BLOCK, 0, dataBlock, 0, dataBlock.length);
            }
        } while (dataLength != BLOCK_SIZE);
    }

    @Override
    public int size() {
        return DIGEST_SIZE;
    }

    @Override
    public void reset() {
        super.reset();
        // The engine object stays in place after it is wiped, because resetState only creates one
        // when none exists.
        ArrayWiper.wipe(digestEngine);
        ArrayWiper.wipe(seedBlock);
        ArrayWiper.wipe(dataBlock);
        ArrayWiper.wipe(outputBuffer);
        seedLength = 0;
        dataLength = 0;
        remaining = 0;
        resetState();
    }

    static {
        byte[] zero = new byte[BLOCK_SIZE];
        ZERO_BLOCK = zero;
    }
}
