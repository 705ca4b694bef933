package com.rsa.cryptoj.provider;

import org.bouncycastle.crypto.ExtendedDigest;
import org.bouncycastle.crypto.digests.GeneralDigest;
import org.bouncycastle.crypto.digests.MD2Digest;
import org.bouncycastle.crypto.digests.RIPEMD160Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.util.Memoable;

/**
 * A digest engine (SHA-1, MD2, RIPEMD-160) whose core is handed on to BouncyCastle's digest of the
 * same algorithm. It is a DigestBase like the library's own digests: named by its CurveId, with its
 * DER DigestInfo header and the modes it is approved in. Over SHA-1 it is also the block updater of
 * the FIPS 186 PRNG (AbstractSha1Prng).
 */
final class BcDigestEngine extends DigestBase implements BlockUpdater {

    private final CurveId id;
    private ExtendedDigest core;
    private final byte[] digestInfoPrefix;
    private final long capabilities;

    private BcDigestEngine(CurveId id, ExtendedDigest core, long capabilities, int... digestInfoPrefix) {
        this.id = id;
        this.core = core;
        this.capabilities = capabilities;
        this.digestInfoPrefix = new byte[digestInfoPrefix.length];
        for (int i = 0; i < digestInfoPrefix.length; i++) {
            this.digestInfoPrefix[i] = (byte) digestInfoPrefix[i];
        }
    }

    /** SHA-1, approved in every mode. */
    static BcDigestEngine sha1() {
        return new BcDigestEngine(CurveId.SHA1, new SHA1Digest(), 1,
                0x30, 0x21, 0x30, 0x09, 0x06, 0x05, 0x2b, 0x0e, 0x03, 0x02, 0x1a, 0x05, 0x00, 0x04, 0x14);
    }

    /** MD2, approved only outside FIPS 140 modes. */
    static BcDigestEngine md2() {
        return new BcDigestEngine(CurveId.MD2, new MD2Digest(), 2,
                0x30, 0x20, 0x30, 0x0c, 0x06, 0x08, 0x2a, 0x86, 0x48, 0x86, 0xf7, 0x0d, 0x02, 0x02, 0x05, 0x00, 0x04, 0x10);
    }

    /** RIPEMD-160, approved only outside FIPS 140 modes. */
    static BcDigestEngine ripemd160() {
        return new BcDigestEngine(CurveId.RIPEMD160, new RIPEMD160Digest(), 2,
                0x30, 0x21, 0x30, 0x09, 0x06, 0x05, 0x2b, 0x24, 0x03, 0x02, 0x01, 0x05, 0x00, 0x04, 0x14);
    }

    public AlgorithmBase getAlgorithmId() {
        return id;
    }

    protected byte[] getDigestInfoPrefix() {
        return digestInfoPrefix;
    }

    public long getCapabilities() {
        return capabilities;
    }

    public int getBlockSize() {
        return core.getByteLength();
    }

    /** Length of the message-length field of the padding (none for MD2). */
    public int getOutputSize() {
        return core instanceof GeneralDigest ? 8 : 0;
    }

    public int getKeyLength() {
        return core.getDigestSize();
    }

    public int getTagLength() {
        return digestInfoPrefix.length + getKeyLength();
    }

    public void reset() {
        core.reset();
    }

    public void update(byte[] input, int offset, int length) {
        core.update(input, offset, length);
    }

    public int doFinal(byte[] output, int offset) {
        return core.doFinal(output, offset);
    }

    /** Writes the DigestInfo header, then the digest taken from input. */
    public int processBlock(byte[] input, int inOffset, byte[] output, int outOffset) {
        System.arraycopy(digestInfoPrefix, 0, output, outOffset, digestInfoPrefix.length);
        System.arraycopy(input, inOffset, output, outOffset + digestInfoPrefix.length, getKeyLength());
        return getTagLength();
    }

    /**
     * Writes the chaining value of the whole blocks taken so far, unpadded (FIPS 186's G function
     * over SHA-1): BouncyCastle's SHA1Digest keeps it in its fields H1 to H5, read here.
     */
    public void updateBlock(byte[] output, int offset) {
        if (!(core instanceof SHA1Digest))
            throw new ProviderException2(id + " has no block update.");
        try {
            for (int i = 0; i < 5; i++) {
                java.lang.reflect.Field field = SHA1Digest.class.getDeclaredField("H" + (i + 1));
                field.setAccessible(true);
                int word = field.getInt(core);
                for (int k = 0; k < 4; k++)
                    output[offset + 4 * i + k] = (byte) (word >>> (24 - 8 * k));
            }
        } catch (ReflectiveOperationException e) {
            throw new ProviderException2("SHA-1 state not readable: " + e);
        }
    }

    /** Ends a sequence of block updates; the engine starts anew (nothing calls it). */
    public void finishBlock() {
        reset();
    }

    public Object clone() {
        BcDigestEngine copy = (BcDigestEngine) super.clone();
        copy.core = (ExtendedDigest) ((Memoable) core).copy();
        return copy;
    }
}
