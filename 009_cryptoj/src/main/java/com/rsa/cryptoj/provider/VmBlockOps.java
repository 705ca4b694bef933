package com.rsa.cryptoj.provider;

import java.util.Arrays;

/**
 * ANSI X9.31 padding (the padder of PadScheme.X931, which VmEngineFactory makes; as X9.31
 * section 6 says, in the form of its sibling Pkcs1SslPadding):
 * 6B, BB bytes, BA (or 6A alone), the data, and the trailer 33 CC of SHA-1, the one digest of the
 * X9.31 RSA engine (PaddedBlockCipher).
 */
final class VmBlockOps extends AbstractAlgorithmSpec implements CipherBlockOps {

    private static final String UNPAD_ERROR_MESSAGE = "Cannot perform unpadding: incorrect format";
    private static final String PAD_ERROR_MESSAGE = "Cannot perform padding: not enough space";

    public AlgorithmBase getAlgorithmSpec() {
        return PadScheme.X931;
    }

    /** The most data a block of blockLength bytes holds: one header byte and the trailer. */
    public int blockSize(int blockLength) {
        return Math.max(0, blockLength - 3);
    }

    /** Pads the len data bytes at offset, in place, to a block of blockLength bytes. */
    public int padFinal(byte[] block, int offset, int len, int blockLength, Object params,
            ValueBuffer random) throws CryptoException2 {
        if (len > blockLength - 3 || offset + blockLength > block.length) {
            throw new CryptoException2(PAD_ERROR_MESSAGE);
        }
        int data = offset + blockLength - 2 - len;
        System.arraycopy(block, offset, block, data, len);
        if (data == offset + 1) {
            block[offset] = 0x6A;
        } else {
            Arrays.fill(block, offset, data - 1, (byte) 0xBB);
            block[offset] = 0x6B;
            block[data - 1] = (byte) 0xBA;
        }
        block[offset + blockLength - 2] = 0x33;
        block[offset + blockLength - 1] = (byte) 0xCC;
        return blockLength - len;
    }

    /** Takes the padding off a block of blockLength bytes; the data moves to offset. */
    public int getPadLength(byte[] block, int offset, int blockLength, Object params)
            throws CryptoException2 {
        int limit = offset + blockLength;
        if (blockLength < 3 || block[limit - 2] != 0x33 || block[limit - 1] != (byte) 0xCC) {
            throw new CryptoException2(UNPAD_ERROR_MESSAGE);
        }
        int data = offset + 1;
        if (block[offset] == 0x6B) {
            while (data < limit - 2 && block[data] == (byte) 0xBB) {
                data++;
            }
            if (data == limit - 2 || block[data++] != (byte) 0xBA) {
                throw new CryptoException2(UNPAD_ERROR_MESSAGE);
            }
        } else if (block[offset] != 0x6A) {
            throw new CryptoException2(UNPAD_ERROR_MESSAGE);
        }
        int len = limit - 2 - data;
        System.arraycopy(block, data, block, offset, len);
        Arrays.fill(block, offset + len, limit, (byte) 0);
        return len;
    }
}
