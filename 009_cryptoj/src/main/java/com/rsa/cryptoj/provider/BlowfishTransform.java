package com.rsa.cryptoj.provider;

/**
 * The signature encoding without padding, PadScheme2.NO_PAD (the transform BlowfishProvider makes):
 * the block is the digest.
 */
final class BlowfishTransform extends AbstractAlgorithmSpec implements BlockTransform3 {

    public AlgorithmBase getAlgorithmSpec() {
        return PadScheme2.NO_PAD;
    }

    public int getOutputSize(int blockSize) {
        return blockSize;
    }

    public int checkKeySize(int length, int blockSize) {
        return length <= blockSize ? 0 : -1;
    }

    public int encodeDigest(byte[] block, int offset, int blockSize, CipherEngine7 digest) {
        return blockSize;
    }

    /** The digest as it is. */
    public int encodeBlock(byte[] digest, int length, CipherEngine7 engine, byte[] block, int blockSize,
            ValueBuffer random) {
        System.arraycopy(digest, 0, block, 0, length);
        return length;
    }

    /** The digest bytes (out, outOffset of them) a decoded block is compared with: all. */
    public int processBlock(byte[] in, int offset, byte[] out, int outOffset, Object params) {
        return outOffset;
    }
}
