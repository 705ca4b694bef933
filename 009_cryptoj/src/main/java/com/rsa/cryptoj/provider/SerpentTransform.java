package com.rsa.cryptoj.provider;

import java.util.Arrays;

/**
 * PKCS #1 v2.1 PSS signature encoding, EMSA-PSS over the digest with MGF1,
 * PadScheme2.PKCS1_V2_PSS (the transform SerpentProvider makes; as PKCS #1 v2.1 section 9.1 says,
 * for a modulus of whole bytes). A PSS block holds no
 * copy of the digest: encodeDigest recovers H and the salt from it and leaves nothing to compare,
 * processBlock checks H against the digest and the salt. PssSignatureSpi hands it its MGF1 engine
 * and digest (init), its one parameter, the trailer field 1 (BC), and through the signature engine
 * a salt or a salt length (the digest's length if none is set).
 */
final class SerpentTransform extends AbstractAlgorithmSpec implements BlockTransform3, ParamInitializer {

    private byte[] hash;
    private byte[] salt;
    private ParameterizedEngine mgf;
    private byte[] fixedSalt;
    private int saltLength;

    /**
     * The digest (the one the signature engine passes with each block) gives the default salt
     * length, its own.
     */
    public void init(CipherEngine7 digest, ParameterizedEngine mgf) {
        this.mgf = mgf;
        this.saltLength = digest.getKeyLength();
    }

    public void process(int[] params) throws SecurityParamException {
        if (params != null && !(params.length == 1 && params[0] == 1)) {
            super.process(params);
        }
    }

    void setSalt(byte[] salt) {
        fixedSalt = (byte[]) salt.clone();
        saltLength = salt.length;
    }

    byte[] getSalt() {
        return fixedSalt == null ? null : (byte[]) fixedSalt.clone();
    }

    void setSaltLength(int length) {
        fixedSalt = null;
        saltLength = length;
    }

    int getSaltLength() {
        return saltLength;
    }

    public AlgorithmBase getAlgorithmSpec() {
        return PadScheme2.PKCS1_V2_PSS;
    }

    public int getOutputSize(int blockSize) {
        return Math.max(0, (blockSize - 2) / 2);
    }

    /** A digest and the salt, 01 and BC. */
    public int checkKeySize(int length, int blockSize) {
        return length + saltLength + 2 <= blockSize ? blockSize - length : -1;
    }

    public int encodeDigest(byte[] block, int offset, int blockSize, CipherEngine7 digest) {
        int hLen = digest.getKeyLength();
        int dbLen = blockSize - hLen - 1;
        if (dbLen < 1 || block[offset + blockSize - 1] != (byte) 0xBC || (block[offset] & 0x80) != 0) {
            throw new InvalidDataException();
        }
        byte[] db = Arrays.copyOfRange(block, offset, offset + dbLen);
        mgf.process(db, 0, dbLen, block, offset + dbLen, hLen);
        db[0] &= 0x7F;
        int one = 0;
        while (one < dbLen && db[one] == 0) {
            one++;
        }
        if (one == dbLen || db[one] != 0x01) {
            throw new InvalidDataException();
        }
        hash = Arrays.copyOfRange(block, offset + dbLen, offset + dbLen + hLen);
        salt = Arrays.copyOfRange(db, one + 1, dbLen);
        return 0;
    }

    /**
     * EMSA-PSS: maskedDB (zeros, 01, the salt, masked by MGF1 of H), H (the digest of eight zeros,
     * the digest and the salt), BC.
     */
    public int encodeBlock(byte[] digest, int length, CipherEngine7 engine, byte[] block, int blockSize,
            ValueBuffer random) {
        int hLen = engine.getKeyLength();
        int dbLen = blockSize - hLen - 1;
        if (checkKeySize(hLen, blockSize) < 0) {
            throw new InvalidDataException();
        }
        int sLen = saltLength;
        byte[] salt = fixedSalt;
        if (salt == null) {
            salt = new byte[sLen];
            random.writeBytes(salt);
        }
        engine.reset7();
        engine.update(new byte[8], 0, 8);
        engine.update(digest, 0, length);
        engine.update(salt, 0, sLen);
        engine.doFinal(block, dbLen);
        Arrays.fill(block, 0, dbLen, (byte) 0);
        block[dbLen - sLen - 1] = 0x01;
        System.arraycopy(salt, 0, block, dbLen - sLen, sLen);
        mgf.process(block, 0, dbLen, block, dbLen, hLen);
        block[0] &= 0x7F;
        block[blockSize - 1] = (byte) 0xBC;
        return blockSize;
    }

    /**
     * Checks the H that encodeDigest recovered against the digest (out, outOffset bytes of it) and
     * the salt, over the digest engine params; nothing is left to compare.
     *
     * @throws InvalidDataException if they differ
     */
    public int processBlock(byte[] in, int offset, byte[] out, int outOffset, Object params) {
        CipherEngine7 digest = (CipherEngine7) params;
        if (hash == null) {
            throw new InvalidDataException();
        }
        byte[] check = new byte[hash.length];
        digest.reset7();
        digest.update(new byte[8], 0, 8);
        digest.update(out, 0, outOffset);
        digest.update(salt, 0, salt.length);
        digest.doFinal(check, 0);
        boolean same = Arrays.equals(check, hash);
        hash = null;
        if (!same) {
            throw new InvalidDataException();
        }
        return 0;
    }

    public void reset() {
        hash = null;
        salt = null;
    }
}
