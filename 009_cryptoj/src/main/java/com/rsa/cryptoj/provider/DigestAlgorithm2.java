package com.rsa.cryptoj.provider;

import org.bouncycastle.crypto.digests.LongDigest;
import org.bouncycastle.util.Memoable;

/**
 * SHA-512, and the 64-bit SHA-2 state its subclass Sha384Digest sets to other initial values. The
 * eight words a to h are the initial state that resetState loads; the compression over 128-byte
 * blocks is handed on to BouncyCastle's LongDigest, seeded with those words.
 */
class DigestAlgorithm2 extends DigestBase {

    private static final byte[] encodedOid = {
        (byte) 0x30, (byte) 0x51, (byte) 0x30, (byte) 0x0d, (byte) 0x06,
        (byte) 0x09, (byte) 0x60, (byte) 0x86, (byte) 0x48, (byte) 0x01,
        (byte) 0x65, (byte) 0x03, (byte) 0x04, (byte) 0x02, (byte) 0x03,
        (byte) 0x05, (byte) 0x00, (byte) 0x04, (byte) 0x40
    };

    protected long a, b, c, d, e, f, g, h;
    /** Set by resetState once the eight words hold an initial state. */
    protected boolean initialized;

    private Core core = new Core();

    public AlgorithmBase getAlgorithmId() {
        return CurveId.SHA512;
    }

    public String getAlgorithmName() {
        return "SHA512";
    }

    /** The DER DigestInfo header that precedes the digest value. */
    protected byte[] getEncodedParams() {
        return encodedOid;
    }

    protected final byte[] getDigestInfoPrefix() {
        return getEncodedParams();
    }

    public int getDigestLength() {
        return 64;
    }

    /** Loads the SHA-512 initial state. */
    protected void resetState() {
        a = 0x6a09e667f3bcc908L; b = 0xbb67ae8584caa73bL; c = 0x3c6ef372fe94f82bL; d = 0xa54ff53a5f1d36f1L;
        e = 0x510e527fade682d1L; f = 0x9b05688c2b3e6c1fL; g = 0x1f83d9abfb41bd6bL; h = 0x5be0cd19137e2179L;
        initialized = true;
    }

    public int getBlockSize() {
        return 128;
    }

    /** Length of the message-length field of the padding. */
    public int getOutputSize() {
        return 16;
    }

    public int getKeyLength() {
        return getDigestLength();
    }

    public int getTagLength() {
        return getEncodedParams().length + getDigestLength();
    }

    public void reset() {
        resetState();
        core.reset();
    }

    public void update(byte[] input, int offset, int length) {
        core.update(input, offset, length);
    }

    /** Writes the first getDigestLength() bytes of the final state, big-endian. */
    public int doFinal(byte[] output, int offset) {
        core.finish();
        long[] state = { core.h1(), core.h2(), core.h3(), core.h4(), core.h5(), core.h6(), core.h7(), core.h8() };
        int length = getDigestLength();
        for (int i = 0; i < length; i++) {
            output[offset + i] = (byte) (state[i >>> 3] >>> (56 - 8 * (i & 7)));
        }
        return length;
    }

    /** Writes the DigestInfo header, then the digest taken from input. */
    public int processBlock(byte[] input, int inOffset, byte[] output, int outOffset) {
        byte[] prefix = getEncodedParams();
        System.arraycopy(prefix, 0, output, outOffset, prefix.length);
        System.arraycopy(input, inOffset, output, outOffset + prefix.length, getDigestLength());
        return getTagLength();
    }

    public Object clone() {
        DigestAlgorithm2 copy = (DigestAlgorithm2) super.clone();
        copy.core = copy.new Core();
        copy.core.reset(core);
        return copy;
    }

    /** BouncyCastle's 64-bit SHA-2 compression, started from the words a to h. */
    private final class Core extends LongDigest {

        public void reset() {
            super.reset();
            H1 = a; H2 = b; H3 = c; H4 = d; H5 = e; H6 = f; H7 = g; H8 = h;
        }

        long h1() { return H1; }
        long h2() { return H2; }
        long h3() { return H3; }
        long h4() { return H4; }
        long h5() { return H5; }
        long h6() { return H6; }
        long h7() { return H7; }
        long h8() { return H8; }

        public String getAlgorithmName() {
            return DigestAlgorithm2.this.getAlgorithmName();
        }

        public int getDigestSize() {
            return getDigestLength();
        }

        public int doFinal(byte[] out, int outOff) {
            return DigestAlgorithm2.this.doFinal(out, outOff);
        }

        public Memoable copy() {
            Core copy = new Core();
            copy.reset(this);
            return copy;
        }

        public void reset(Memoable other) {
            copyIn((LongDigest) other);
        }
    }
}
