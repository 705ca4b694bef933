package com.rsa.cryptoj.provider;

/**
 * The DES, 3DES and DESX secret keys (used by the key factories DesKeySpecFactory,
 * DesEdeKeyFactory, DesxKeyFactory and the key generators, which get them through Mode): DES 56 or
 * 64 bits, 3DES 112 to 192, DESX 192 (a DES key and two whitening keys; BwBigNumber, made by
 * BwCipherFactory, is the DESX one). Each DES key byte is generated with odd parity.
 */
class DesFamilyKey extends AbstractSecretKey {

    private final CipherAlgorithm type;
    private final int minBits;
    private final int maxBits;
    /** Bytes at the start of the key that are DES key bytes and so get odd parity. */
    private final int desBytes;

    DesFamilyKey(CipherAlgorithm type, int minBits, int maxBits, int desBytes) {
        this.type = type;
        this.minBits = minBits;
        this.maxBits = maxBits;
        this.desBytes = desBytes;
    }

    public AlgorithmBase getKeyType() {
        return type;
    }

    /** DES and DESX are approved outside FIPS 140 mode only, as RC4's key is; 3DES in every mode. */
    public long getCapabilities() {
        return type == CipherAlgorithm.TRIPLE_DES ? 1L : 2L;
    }

    public int getWordAt(int length) {
        return length == -1 ? maxBits : length;
    }

    public int getMaxLength() {
        return maxBits;
    }

    public int getMinLength() {
        return minBits;
    }

    /** A key of whole DES keys (56 bits give 8 bytes, 112 give 16), each byte with odd parity. */
    public void reverseWords() throws SecurityParamException {
        if (keyLength < 0) {
            throw new SecurityParamException("Cannot generate, object not initialized.");
        }
        byte[] bytes = new byte[(keyLength + 63) / 64 * 8];
        random.writeBytes(bytes);
        for (int i = 0; i < bytes.length && i < desBytes; i++) {
            int b = bytes[i] & 0xFE;
            bytes[i] = (byte) (b | (Integer.bitCount(b) + 1) & 1);
        }
        try {
            appendBytes(bytes, 0, bytes.length);
        } finally {
            ArrayWiper.clear(bytes);
        }
    }

    /**
     * The DES key of a DESX key, its first 8 bytes (DesXEngine keys its inner DES engine with it;
     * bytes 8 to 23 are the whitening keys); null for another key or before the key is set.
     */
    BigNumber getDesKey() {
        if (type != CipherAlgorithm.DESX || keyData == null) {
            return null;
        }
        DesFamilyKey des = new DesFamilyKey(CipherAlgorithm.DES, 56, 64, 8);
        des.appendBytes(keyData, 0, 8);
        return des;
    }
}
