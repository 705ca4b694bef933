package com.rsa.cryptoj.provider;

import java.util.Arrays;

/**
 * PKCS #1 v2.1 OAEP encryption padding, EME-OAEP (the padder of PadScheme.OAEP, which
 * CgEngineFactory makes, as PKCS #1 v2.1 section 7.1 gives it, in the form of its sibling
 * Pkcs1SslPadding): its cipher (AbstractKeyAgreementSetup) hands it, as the KeyDerivation it casts
 * it to, the digest of the label and the seed, the MGF1 engine (over SHA-1) and the options that
 * hold the label. The members of KeyDerivation nothing calls report an improper call, as
 * CipherEngineBase does.
 */
final class CgBlockOps extends AbstractAlgorithmSpec implements KeyDerivation {

    private static final String UNPAD_ERROR_MESSAGE = "Cannot perform unpadding: incorrect format";
    private static final String PAD_ERROR_MESSAGE = "Cannot perform padding: not enough space";

    private CipherEngine7 hash;
    private ParameterizedEngine mgf;
    private EngineOptions options;

    public AlgorithmBase getAlgorithmSpec() {
        return PadScheme.OAEP;
    }

    public void init(CipherEngine7 seed, ParameterizedEngine factory, EngineOptions options) {
        this.hash = seed;
        this.mgf = factory;
        this.options = options;
    }

    /** The most data a block of blockLength bytes holds (with SHA-1: blockLength - 42). */
    public int blockSize(int blockLength) {
        return Math.max(0, blockLength - 2 * hash.getKeyLength() - 2);
    }

    private byte[] labelHash() {
        byte[] label = options.getLabel();
        byte[] lHash = new byte[hash.getKeyLength()];
        hash.reset7();
        hash.update(label, 0, label.length);
        hash.doFinal(lHash, 0);
        return lHash;
    }

    /** Pads the len data bytes at offset, in place, to a block of blockLength bytes. */
    public int padFinal(byte[] block, int offset, int len, int blockLength, Object params,
            ValueBuffer random) throws CryptoException2 {
        int hLen = hash.getKeyLength();
        if (len > blockLength - 2 * hLen - 2 || offset + blockLength > block.length) {
            throw new CryptoException2(PAD_ERROR_MESSAGE);
        }
        int seed = offset + 1;
        int db = seed + hLen;
        int dbLen = blockLength - hLen - 1;
        // DB = lHash || zeros || 01 || data, behind 00 and the seed.
        System.arraycopy(block, offset, block, offset + blockLength - len, len);
        Arrays.fill(block, offset, offset + blockLength - len, (byte) 0);
        System.arraycopy(labelHash(), 0, block, db, hLen);
        block[offset + blockLength - len - 1] = 0x01;
        byte[] seedBytes = new byte[hLen];
        random.writeBytes(seedBytes);
        System.arraycopy(seedBytes, 0, block, seed, hLen);
        mgf.process(block, db, dbLen, block, seed, hLen);
        mgf.process(block, seed, hLen, block, db, dbLen);
        ArrayWiper.wipe(seedBytes);
        return blockLength - len;
    }

    /** Takes the padding off a block of blockLength bytes; the data moves to offset. */
    public int getPadLength(byte[] block, int offset, int blockLength, Object params)
            throws CryptoException2 {
        int hLen = hash.getKeyLength();
        if (blockLength < 2 * hLen + 2) {
            throw new CryptoException2(UNPAD_ERROR_MESSAGE);
        }
        int seed = offset + 1;
        int db = seed + hLen;
        int dbLen = blockLength - hLen - 1;
        mgf.process(block, seed, hLen, block, db, dbLen);
        mgf.process(block, db, dbLen, block, seed, hLen);
        // Every check is made before one error is reported, so a failure tells not which failed.
        boolean bad = block[offset] != 0;
        byte[] lHash = labelHash();
        for (int i = 0; i < hLen; i++) {
            bad |= block[db + i] != lHash[i];
        }
        int one = db + hLen;
        int limit = offset + blockLength;
        while (one < limit && block[one] == 0) {
            one++;
        }
        if (bad || one == limit || block[one] != 0x01) {
            Arrays.fill(block, offset, limit, (byte) 0);
            throw new CryptoException2(UNPAD_ERROR_MESSAGE);
        }
        int len = limit - one - 1;
        System.arraycopy(block, one + 1, block, offset, len);
        Arrays.fill(block, offset + len, limit, (byte) 0);
        return len;
    }

    public ImplementationType getEncoding() {
        throw new ProviderException2("Improper call to getEncoding.");
    }

    public String getFormat() {
        throw new ProviderException2("Improper call to getFormat.");
    }

    public String getAlgorithm() {
        throw new ProviderException2("Improper call to getAlgorithm.");
    }

    public String getDescription() {
        throw new ProviderException2("Improper call to getDescription.");
    }

    public void update(byte[] input, int dataOffset, int dataSize) {
        throw new ProviderException2("Improper call to update.");
    }

    public byte[] finish() {
        throw new ProviderException2("Improper call to finish.");
    }
}
