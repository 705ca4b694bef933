package com.rsa.cryptoj.provider;

/**
 * ANSI X9.31 signature encoding, as X9.31 section 6 gives it (the base of FinalDefaultAlgorithm,
 * which fixes its scheme, PadScheme2.X931_PAD): the encoding of VmBlockOps, the X9.31 padder,
 * around the SHA-1 digest.
 */
abstract class AbstractDefaultAlgorithm extends AbstractAlgorithmSpec {

    public abstract AlgorithmBase getDefaultAlgorithm();

    public AlgorithmBase getAlgorithmSpec() {
        return getDefaultAlgorithm();
    }

    public int getOutputSize(int blockSize) {
        return Math.max(0, blockSize - 3);
    }

    public int checkKeySize(int length, int blockSize) {
        return length <= blockSize - 3 ? blockSize - length : -1;
    }

    public int encodeDigest(byte[] block, int offset, int blockSize, CipherEngine7 digest) {
        try {
            return new VmBlockOps().getPadLength(block, offset, blockSize, digest);
        } catch (CryptoException2 e) {
            throw new InvalidDataException();
        }
    }

    /** The digest in VmBlockOps' encoding. */
    public int encodeBlock(byte[] digest, int length, CipherEngine7 engine, byte[] block, int blockSize,
            ValueBuffer random) {
        System.arraycopy(digest, 0, block, 0, length);
        try {
            new VmBlockOps().padFinal(block, 0, length, blockSize, engine, random);
            return blockSize;
        } catch (CryptoException2 e) {
            throw new InvalidDataException();
        }
    }

    /** The digest bytes (out, outOffset of them) a decoded block is compared with: all. */
    public int processBlock(byte[] in, int offset, byte[] out, int outOffset, Object params) {
        return outOffset;
    }
}
