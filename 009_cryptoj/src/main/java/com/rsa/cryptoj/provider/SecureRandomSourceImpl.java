package com.rsa.cryptoj.provider;

/**
 * PKCS #5 padding (made by PaddingFactory; its base BlockUnpadder's unpadding reads the count in
 * the last byte): n bytes of value n fill the last
 * block, a whole block when the data ends on a block boundary. With random bytes before the count
 * it is ISO 10126 padding (made by AlternateSelector).
 */
final class SecureRandomSourceImpl extends BlockUnpadder {
    private final boolean randomFill;

    SecureRandomSourceImpl() {
        this(false);
    }

    SecureRandomSourceImpl(boolean randomFill) {
        this.randomFill = randomFill;
    }

    public AlgorithmBase getAlgorithmSpec() {
        return randomFill ? CurveTypeBase.ISO10126_PADDING : CurveTypeBase.PKCS5_PADDING;
    }

    public int padFinal(byte[] block, int offset, int len, int blockSize, Object unused, ValueBuffer random) {
        int n = blockSize - len;
        for (int i = offset + len; i < offset + blockSize; i++) {
            block[i] = (byte) n;
        }
        if (randomFill && n > 1) {
            byte[] fill = new byte[n - 1];
            random.writeBytes(fill);
            System.arraycopy(fill, 0, block, offset + len, n - 1);
        }
        return n;
    }

    public int getPadLength(byte[] block, int offset, int len, Object unused) throws CryptoException2 {
        return len - unpad(block, offset, len);
    }
}
