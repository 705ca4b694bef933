package com.rsa.cryptoj.provider;

/**
 * PKCS #12 password-based key derivation (RFC 7292 appendix B; its subclasses are PkcsPbeEngine and
 * Pkcs12DerPbe, its PKCS #5 sibling Pbe5KeyGenerator).
 * <P>
 * Parameters: iteration count, and optionally the key size in bits (<code>variant</code>, -1 when not set,
 * then the key's own size).
 * <P>
 * The salt is kept in <code>iv</code>.
 */
abstract class PbeEngineBase extends AbstractPbeParameters {
    /** RFC 7292 B.3's diversifiers: the key material and the IV. */
    private static final byte KEY_ID = 1;
    private static final byte IV_ID = 2;

    int iterationCount;

    int variant = -1;

    public void setParameters(int[] params) throws SecurityParamException {
        // A null or empty array leaves the current values unchanged.
        if (params == null || params.length == 0) {
            return;
        }
        if (params.length > 2) {
            throw new SecurityParamException(TWO_PARAMS_ERROR);
        }
        if (params[0] <= 0) {
            throw new SecurityParamException(ITERATION_COUNT_ERROR);
        }
        iterationCount = params[0];
        if (params.length == 2) {
            variant = params[1];
        }
    }

    public int[] getParameters() {
        return variant == -1 ? new int[] {iterationCount} : new int[] {iterationCount, variant};
    }

    /** The DER of the parameters (salt, count). */
    public abstract byte[] getEncoded() throws KeyFormatException;

    byte[] getParameterContents() throws KeyFormatException {
        return getEncoded();
    }

    /**
     * Puts the key derived from the password into the key object, and the IV of the mode's output size into
     * the mode where one is given.
     */
    public void derive(CipherEngine7 digest, BlockCipherEngine mode, int offset, BigNumber password)
        throws ProviderException2, CryptoException3 {
        // Checked again here because reset sets the count back to 0.
        if (iterationCount <= 0) {
            throw new ProviderException2(ITERATION_COUNT_ERROR);
        }
        int bitlen = password.getWordAt(variant);
        int lenBytes = (bitlen + 7) / 8;

        // The password as a BMPString with its two zero bytes at the end; no password gives no bytes.
        char[] pwchars = password.toChars();
        byte[] passwd = new byte[pwchars.length == 0 ? 0 : 2 * pwchars.length + 2];
        for (int i = 0; i < pwchars.length; i++) {
            passwd[2 * i] = (byte) (pwchars[i] >>> 8);
            passwd[2 * i + 1] = (byte) pwchars[i];
        }
        ArrayWiper.wipe(pwchars);

        byte[] key = generate(digest, KEY_ID, passwd, lenBytes);
        // Mask off the bits beyond the key size.
        int i = lenBytes * 8 - bitlen;
        if (i > 0) {
            key[0] &= (byte) (255 >>> i);
        }
        password.appendBytes(key, 0, lenBytes);
        ArrayWiper.wipe(key);

        try {
            if (mode != null) {
                int ivLength = mode.getOutputSize(offset);
                if (ivLength > 0) {
                    byte[] ivBytes = generate(digest, IV_ID, passwd, ivLength);
                    mode.signUpdate(ivBytes, 0, ivLength);
                }
            }
        } catch (CryptoException cre) {
            throw new ProviderException2(IV_ERROR);
        } finally {
            ArrayWiper.wipe(passwd);
        }
    }

    /** RFC 7292 B.2: n bytes for the diversifier id from the password and the salt. */
    private byte[] generate(CipherEngine7 digest, byte id, byte[] passwd, int n) {
        int u = digest.getKeyLength();
        int v = digest.getBlockSize();
        byte[] d = new byte[v];
        java.util.Arrays.fill(d, id);
        // I = S || P, each repeated to a multiple of v bytes.
        byte[] s = repeat(iv, v);
        byte[] p = repeat(passwd, v);
        byte[] in = new byte[s.length + p.length];
        System.arraycopy(s, 0, in, 0, s.length);
        System.arraycopy(p, 0, in, s.length, p.length);
        byte[] out = new byte[n];
        byte[] a = new byte[u];
        byte[] b = new byte[v];
        for (int done = 0; done < n; done += u) {
            digest.reset7();
            digest.update(d, 0, v);
            digest.update(in, 0, in.length);
            digest.doFinal(a, 0);
            for (int r = 1; r < iterationCount; r++) {
                digest.reset7();
                digest.update(a, 0, u);
                digest.doFinal(a, 0);
            }
            System.arraycopy(a, 0, out, done, Math.min(u, n - done));
            if (done + u < n) {
                // Each v-byte block of I becomes (I_j + B + 1) mod 2^(8v), B being A repeated to v bytes.
                for (int k = 0; k < v; k++) {
                    b[k] = a[k % u];
                }
                for (int j = 0; j < in.length; j += v) {
                    int carry = 1;
                    for (int k = v - 1; k >= 0; k--) {
                        carry += (in[j + k] & 0xff) + (b[k] & 0xff);
                        in[j + k] = (byte) carry;
                        carry >>>= 8;
                    }
                }
            }
        }
        ArrayWiper.wipe(in);
        ArrayWiper.wipe(p);
        return out;
    }

    private static byte[] repeat(byte[] data, int v) {
        if (data == null || data.length == 0) {
            return new byte[0];
        }
        byte[] out = new byte[v * ((data.length + v - 1) / v)];
        for (int i = 0; i < out.length; i++) {
            out[i] = data[i % data.length];
        }
        return out;
    }

    public Object clone() {
        PbeEngineBase clone = (PbeEngineBase) super.clone();
        clone.iv = IntArrays.cloneOf(iv);
        return clone;
    }

    public void reset() {
        super.reset();
        variant = -1;
        // The salt is wiped before the reference is dropped.
        ArrayWiper.wipe(iv);
        iv = null;
        iterationCount = 0;
    }
}
