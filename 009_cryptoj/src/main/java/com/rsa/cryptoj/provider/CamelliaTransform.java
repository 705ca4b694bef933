package com.rsa.cryptoj.provider;

/**
 * PKCS #1 v1.5 signature encoding, EMSA-PKCS1-v1_5, PadScheme2.PKCS1_BLOCK01_PAD (the transform
 * CamelliaProvider makes, as PKCS #1 v2.1 section 9.2 gives it): 00 01, at least eight FF bytes,
 * 00, the digest's DigestInfo (or, with no digest, the data).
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
        // A digest's DigestInfo header is checked and taken off, leaving the digest itself.
        int header = digest.getTagLength() - digest.getKeyLength();
        if (header > 0) {
            byte[] info = new byte[digest.getTagLength()];
            digest.processBlock(new byte[digest.getKeyLength()], 0, info, 0);
            if (len != info.length || !ByteUtil.rangeEquals(block, zero + 1, header, info, 0, header)) {
                throw new InvalidDataException();
            }
            len -= header;
        }
        System.arraycopy(block, limit - len, block, offset, len);
        return len;
    }

    /** 00 01 FF... 00 and the digest's DigestInfo (the digest engine writes it), or the data. */
    public int encodeBlock(byte[] digest, int length, CipherEngine7 engine, byte[] block, int blockSize,
            ValueBuffer random) {
        byte[] info = new byte[engine.getTagLength() > engine.getKeyLength() ? engine.getTagLength() : length];
        if (info.length == length) {
            System.arraycopy(digest, 0, info, 0, length);
        } else {
            engine.processBlock(digest, 0, info, 0);
        }
        if (checkKeySize(info.length, blockSize) < 0) {
            throw new InvalidDataException();
        }
        block[0] = 0;
        block[1] = 0x01;
        java.util.Arrays.fill(block, 2, blockSize - info.length - 1, (byte) 0xFF);
        block[blockSize - info.length - 1] = 0;
        System.arraycopy(info, 0, block, blockSize - info.length, info.length);
        return blockSize;
    }

    /** The digest bytes (out, outOffset of them) a decoded block is compared with: all. */
    public int processBlock(byte[] in, int offset, byte[] out, int outOffset, Object params) {
        return outOffset;
    }
}
