package com.rsa.cryptoj.provider;

/**
 * PKCS #1 v1.5 encryption padding, block type 02 (the padder of PadScheme.PKCS1_BLOCK02, which
 * RlEngineFactory makes; as PKCS #1 v2.1 section 7.2 says, in the form of its sibling
 * Pkcs1SslPadding): 00 02, at least eight random nonzero bytes, 00, data.
 */
final class RlBlockOps extends AbstractAlgorithmSpec implements CipherBlockOps {

    private static final String UNPAD_ERROR_MESSAGE = "Cannot perform unpadding: incorrect format";
    private static final String PAD_ERROR_MESSAGE = "Cannot perform padding: not enough space";

    public AlgorithmBase getAlgorithmSpec() {
        return PadScheme.PKCS1_BLOCK02;
    }

    /** The most data a block of blockLength bytes holds. */
    public int blockSize(int blockLength) {
        return blockLength < 11 ? 0 : blockLength - 11;
    }

    /** Pads the len data bytes at offset, in place, to a block of blockLength bytes. */
    public int padFinal(byte[] block, int offset, int len, int blockLength, Object params,
            ValueBuffer random) throws CryptoException2 {
        if (blockLength < 11 || len > blockLength - 11 || offset + blockLength > block.length) {
            throw new CryptoException2(PAD_ERROR_MESSAGE);
        }
        System.arraycopy(block, offset, block, offset + blockLength - len, len);
        int separator = offset + blockLength - len - 1;
        block[offset] = 0;
        block[offset + 1] = 0x02;
        byte[] one = new byte[1];
        for (int i = offset + 2; i < separator; i++) {
            // A zero would end the padding early, so zero bytes are drawn again.
            do {
                random.writeBytes(one);
            } while (one[0] == 0);
            block[i] = one[0];
        }
        block[separator] = 0;
        return blockLength - len;
    }

    /** Takes the padding off a block of blockLength bytes; the data moves to offset. */
    public int getPadLength(byte[] block, int offset, int blockLength, Object params)
            throws CryptoException2 {
        if (blockLength < 11 || block[offset] != 0 || block[offset + 1] != 0x02) {
            throw new CryptoException2(UNPAD_ERROR_MESSAGE);
        }
        int limit = offset + blockLength;
        int zero = offset + 2;
        while (zero < limit && block[zero] != 0) {
            zero++;
        }
        // The random part is at least eight bytes long.
        if (zero == limit || zero < offset + 10) {
            throw new CryptoException2(UNPAD_ERROR_MESSAGE);
        }
        int len = limit - zero - 1;
        System.arraycopy(block, zero + 1, block, offset, len);
        java.util.Arrays.fill(block, offset + len, limit, (byte) 0);
        return len;
    }
}
