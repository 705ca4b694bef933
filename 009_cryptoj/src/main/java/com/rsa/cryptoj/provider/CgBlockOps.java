package com.rsa.cryptoj.provider;

import java.util.Arrays;

/**
 * PKCS #1 v2.1 OAEP encryption padding, EME-OAEP (the padder of PadScheme.OAEP, which
 * CgEngineFactory makes; the tree lacks it, and it is written as PKCS #1 v2.1 section 7.1 says, in
 * the form of its sibling Pkcs1SslPadding): with an empty label and MGF1, both over the digest the
 * caller passes as params, else over the tree's SHA-1.
 */
final class CgBlockOps extends AbstractAlgorithmSpec implements CipherBlockOps {

    private static final String UNPAD_ERROR_MESSAGE = "Cannot perform unpadding: incorrect format";
    private static final String PAD_ERROR_MESSAGE = "Cannot perform padding: not enough space";

    public AlgorithmBase getAlgorithmSpec() {
        return PadScheme.OAEP;
    }

    private static CipherEngine7 digest(Object params) {
        if (params instanceof CipherEngine7) {
            return (CipherEngine7) params;
        }
        return EngineFactory3.resolveFactory(CurveId.SHA1, ImplementationType.JAVA)
            .createWithContext(DefaultRandom.getDefault());
    }

    /** The most data a block of blockLength bytes holds (with SHA-1: blockLength - 42). */
    public int blockSize(int blockLength) {
        return Math.max(0, blockLength - 2 * digest(null).getKeyLength() - 2);
    }

    /** MGF1: the first len bytes of H(seed || 0), H(seed || 1), ..., XORed into out at outOff. */
    static void maskWith(CipherEngine7 hash, byte[] seed, int seedOff, int seedLen,
            byte[] out, int outOff, int len) {
        byte[] t = new byte[hash.getKeyLength()];
        for (int counter = 0, done = 0; done < len; counter++, done += t.length) {
            hash.reset7();
            hash.update(seed, seedOff, seedLen);
            hash.update(new byte[] {(byte) (counter >>> 24), (byte) (counter >>> 16),
                (byte) (counter >>> 8), (byte) counter}, 0, 4);
            hash.doFinal(t, 0);
            for (int i = 0; i < t.length && done + i < len; i++) {
                out[outOff + done + i] ^= t[i];
            }
        }
    }

    private static byte[] labelHash(CipherEngine7 hash) {
        byte[] lHash = new byte[hash.getKeyLength()];
        hash.reset7();
        hash.doFinal(lHash, 0);
        return lHash;
    }

    /** Pads the len data bytes at offset, in place, to a block of blockLength bytes. */
    public int padFinal(byte[] block, int offset, int len, int blockLength, Object params,
            ValueBuffer random) throws CryptoException2 {
        CipherEngine7 hash = digest(params);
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
        System.arraycopy(labelHash(hash), 0, block, db, hLen);
        block[offset + blockLength - len - 1] = 0x01;
        byte[] seedBytes = new byte[hLen];
        random.writeBytes(seedBytes);
        System.arraycopy(seedBytes, 0, block, seed, hLen);
        maskWith(hash, block, seed, hLen, block, db, dbLen);
        maskWith(hash, block, db, dbLen, block, seed, hLen);
        ArrayWiper.wipe(seedBytes);
        return blockLength - len;
    }

    /** Takes the padding off a block of blockLength bytes; the data moves to offset. */
    public int getPadLength(byte[] block, int offset, int blockLength, Object params)
            throws CryptoException2 {
        CipherEngine7 hash = digest(params);
        int hLen = hash.getKeyLength();
        if (blockLength < 2 * hLen + 2) {
            throw new CryptoException2(UNPAD_ERROR_MESSAGE);
        }
        int seed = offset + 1;
        int db = seed + hLen;
        int dbLen = blockLength - hLen - 1;
        maskWith(hash, block, db, dbLen, block, seed, hLen);
        maskWith(hash, block, seed, hLen, block, db, dbLen);
        // Every check is made before one error is reported, so a failure tells not which failed.
        boolean bad = block[offset] != 0;
        byte[] lHash = labelHash(hash);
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
}
