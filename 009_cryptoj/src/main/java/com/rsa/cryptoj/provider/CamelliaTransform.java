package com.rsa.cryptoj.provider;

/**
 * PKCS #1 v1.5 signature encoding, EMSA-PKCS1-v1_5, PadScheme2.PKCS1_BLOCK01_PAD (the transform
 * CamelliaProvider makes; the tree lacks it, and it is written as PKCS #1 v2.1 section 9.2 says):
 * 00 01, at least eight FF bytes, 00, the digest's DigestInfo.
 */
final class CamelliaTransform extends AbstractAlgorithmSpec implements BlockTransform3 {

    public AlgorithmBase getAlgorithmSpec() {
        return PadScheme2.PKCS1_BLOCK01_PAD;
    }

    public int getOutputSize(int blockSize) {
        return Math.max(0, blockSize - 11);
    }

    public int checkKeySize(int length, int blockSize) {
        return length <= blockSize - 11 ? blockSize - length : -1;
    }

    public int encodeDigest(byte[] block, int offset, int blockSize, CipherEngine7 digest) {
        int limit = offset + blockSize;
        int zero = offset + 2;
        while (zero < limit && block[zero] == (byte) 0xFF) {
            zero++;
        }
        if (blockSize < 11 || block[offset] != 0 || block[offset + 1] != 0x01 || zero == limit
                || block[zero] != 0 || zero < offset + 10) {
            throw new InvalidDataException();
        }
        int len = limit - zero - 1;
        System.arraycopy(block, zero + 1, block, offset, len);
        return len;
    }

    /** The digest bytes (out, outOffset of them) a decoded block is compared with: all. */
    public int processBlock(byte[] in, int offset, byte[] out, int outOffset, Object params) {
        return outOffset;
    }
}
