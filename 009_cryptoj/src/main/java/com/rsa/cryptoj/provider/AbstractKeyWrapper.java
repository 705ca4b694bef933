/*
 * Turns a key into wrapped bytes and back by running the subclass's streaming cipher calls over
 * the key's encoded form. exportCiphertext, exportPlaintext and exportKeyObject reject a null key,
 * then go through wrapWithFormat into wrapBlocks, which encodes the key, runs one pass plus a
 * finishing call, and can frame the result with the exported key through Pkcs8Builder. deriveKey
 * is the way back: it can unframe the input, runs the other pair of engine calls, and builds a key
 * in the engine's context. The byte-returning helpers share one pattern: size a buffer with
 * getBlockOffset, let the engine fill it, then trim it. Wrapping requires getState2() to be 2 and
 * unwrapping requires 5.
 */
package com.rsa.cryptoj.provider;

/**
 * Key wrap base class. IV, AAD, random and parameter setters do nothing here. getState2 values are
 * checked against the STATE_ constants. The key to wrap is a secret key (BigNumber) or a public or
 * private one (TokenStore); the engine gives the context an unwrapped key is made in.
 */
abstract class AbstractKeyWrapper implements CipherEngine3 {
    protected static final int STATE_NEW = 1;
    protected static final int STATE_INIT = 2;
    protected static final int STATE_ENCODING = 3;
    protected static final int STATE_DECODING = 4;
    protected static final int STATE_DONE = 5;
    protected static final int STATE_CLOSED = 6;
    protected static final int STATE_ERROR = 7;
    protected static final String MSG_UNWRAP_NEEDS_INIT = "Cannot unwrap key, object needs new initialization.";
    protected static final String MSG_WRAP_NEEDS_INIT = "Cannot wrap key, object needs new initialization.";
    private static final String MSG_BER_WRAP_FAILED = "Cannot wrap the given key into a BER.";
    private static final String MSG_NULL_KEY = "The key to wrap is null.";

    /**
     * deriveKey calls getContext on this on every unwrap, so a null engine there ends in a
     * NullPointerException.
     */
    abstract KeyWrapEngine getEngine();

    public int getBlockSize() {
        return 1;
    }

    public String getTransformation() {
        return null;
    }

    /**
     * No supported sizes are reported as empty arrays rather than null, so callers can loop over
     * them directly.
     */
    public int[] getKeyLengths() {
        return new int[0];
    }

    public int[] getIvSizes() {
        return new int[0];
    }

    public int[] getTagSizes() {
        return new int[0];
    }

    public void setIvSizes(int[] lengths) throws SecurityParamException {
    }

    public void setRandom(ValueBuffer random) throws CryptoException, ProviderException2 {
    }

    public void updateBuffer(byte[] input, int inOffset, int inLength) throws CryptoException {
    }

    public byte[] getIvBytes() {
        return null;
    }

    public void setParameters(ValueBuffer params) throws ProviderException2 {
    }

    public void appendBuffer(byte[] aad, int aadOffset, int aadLength) {
    }

    public byte[] getState() {
        return null;
    }

    public abstract void abortOperation() throws ProviderException2, CryptoException;

    /**
     * Runs a streaming step through decryptBlockInto and returns only the bytes it produced. With
     * no input, or when getBlockOffset reports no room, the engine is still called with a null
     * output, and an empty array is returned.
     */
    public byte[] decryptBlock(byte[] input, int inOffset, int inLength) throws ProviderException2, CryptoException {
        byte[] output;
        int resLength;
        int size;
        byte[] resized;
        if (inLength <= 0) {
            decryptBlockInto(input, inOffset, inLength, (byte[]) null, 0);
            return new byte[0];
        } else if ((size = getBlockOffset(inLength)) == 0) {
            decryptBlockInto(input, inOffset, inLength, (byte[]) null, 0);
            return new byte[0];
        } else {
            output = new byte[size];
            if ((resLength = decryptBlockInto(input, inOffset, inLength, output, 0)) == 0) {
                resized = new byte[0];
            } else if (resLength < output.length) {
                resized = new byte[resLength];
                for (int i = 0; i < resLength; i++) {
                    resized[i] = output[i];
                    output[i] = 0;
                }
                for (int j = resLength; j < output.length; j++) {
                    output[j] = 0;
                }
            } else {
                // A full buffer is returned as it is, with nothing left to clear.
                resized = output;
            }
            return resized;
        }
    }

    /**
     * Format choice: null encodes the key's parts, chosen by wrap, through wrapWithFormat. A name
     * ending in "PEM" or starting with "SSLC" goes to wrapPem. Any other name must both appear in
     * key.getFormats() and end in "BER"; otherwise ProviderException2 names the rejected format.
     */
    public byte[] exportCiphertext(CipherMarker key, boolean wrap, String format) throws ProviderException2, BadPaddingException2, CryptoException, CryptoException2, KeyFormatException, CryptoException3 {
        byte[] result = null;
        if (key == null) {
            throw new ProviderException2(MSG_NULL_KEY);
        } else {
            if (format != null) {
                if (!format.endsWith("PEM")) {
                    if (format.startsWith("SSLC")) {
                        result = wrapPem(key, format);
                        return result;
                    }
                    String[] supportedFormats = key.getFormats();
                    boolean validFormat = false;

                    for (int i = 0; i < supportedFormats.length; i++) {
                        // Both tests are needed: a format the key lists is still refused unless it
                        // ends in "BER".
                        if (format.equals(supportedFormats[i]) && format.endsWith("BER")) {
                            validFormat = true;
                            break;
                        }
                    }

                    if (!validFormat) {
                        throw new ProviderException2(new StringBuffer().append("The format, ").append(format).append(", is not valid for this key").toString());
                    }
                } else {
                    result = wrapPem(key, format);
                    return result;
                }
            }

            // encode reads the key by its kind, a public or private key here.
            result = (byte[]) wrapWithFormat(key, wrap, format);
            return result;
        }
    }

    /**
     * This base returns an empty array for any key and format.
     */
    protected byte[] wrapPem(CipherMarker key, String format) throws ProviderException2, BadPaddingException2, CryptoException, CryptoException2, KeyFormatException, CryptoException3 {
        return new byte[0];
    }

    /**
     * The null check matches the other entry points, and the wrap uses no format, so encode picks
     * the key's parts by the wrap flag.
     */
    public byte[] exportPlaintext(PublicKeyParams key, boolean wrap) throws ProviderException2, BadPaddingException2, CryptoException, CryptoException2, KeyFormatException {
        if (key == null) {
            throw new ProviderException2(MSG_NULL_KEY);
        } else {
            return (byte[]) this.wrapKey(key, wrap);
        }
    }

    /**
     * Secret keys take the same path as exportPlaintext; encode then asks the BigNumber for its
     * encodings under its own encoded name.
     */
    public byte[] exportKeyObject(BigNumber object, boolean wrap) throws ProviderException2, BadPaddingException2, CryptoException, CryptoException2, KeyFormatException {
        if (object == null) {
            throw new ProviderException2(MSG_NULL_KEY);
        } else {
            return (byte[]) this.wrapKey(object, wrap);
        }
    }

    private byte[] wrapKey(Object key, boolean wrap) throws ProviderException2, BadPaddingException2, CryptoException, CryptoException2, KeyFormatException {
        byte[] result = (byte[]) this.wrapWithFormat(key, wrap, (String) null);
        return result;
    }

    /**
     * With wrap set, exportKey supplies the bytes that Pkcs8Builder later puts around the wrapped
     * output. A null export fails here, before any encoding or cipher call.
     */
    private byte[] wrapWithFormat(Object key, boolean wrap, String format) throws ProviderException2, BadPaddingException2, CryptoException, CryptoException2, KeyFormatException {
        byte[] exportedKey = null;
        int spkiLength = 0;
        if (wrap) {
            exportedKey = this.exportKey();
            if (exportedKey == null) {
                throw new ProviderException2(MSG_BER_WRAP_FAILED);
            }

            spkiLength = exportedKey.length;
        }

        // spkiLength stays 0 when wrap is false, and wrapBlocks then never reads spki.
        byte[] result = wrapBlocks(key, wrap, format, exportedKey, 0, spkiLength);
        return result;
    }

    /**
     * Works in state 2 only. It encodes the key, sizes the output with getBlockOffset for the
     * first encoding, runs decryptBlockInto and then decryptInto after the bytes already written,
     * and adds both counts into outPos. Only sm[0] is processed; the other encodings are wiped
     * without being used.
     */
    protected byte[] wrapBlocks(Object dx, boolean z, String str, byte[] spki, int spkiOffset, int spkiLen) throws ProviderException2, BadPaddingException2, CryptoException, CryptoException2, KeyFormatException {
        if (getState2() != 2) {
            throw new ProviderException2(MSG_WRAP_NEEDS_INIT);
        } else {
            byte[] output = new byte[0];
            int outPos = 0;
            byte[][] sm = null;

            try {
                sm = encode(dx, z, str);
                int blockSize = getBlockOffset(sm[0].length);
                output = new byte[blockSize];
                int d = decryptBlockInto(sm[0], 0, sm[0].length, output, 0);
                int d2 = decryptInto(output, d);
                outPos += d;
                outPos += d2;
            } finally {
                // The encoded key arrays are wiped even when encoding or a cipher call throws.
                ArrayWiper.wipe(sm);
            }

            byte[] finalOut = null;
            // Without framing, the output is trimmed to outPos. Example: a 48-byte buffer with 40
            // bytes written gives a new 40-byte array.
            if (!z) {
                if (outPos == output.length) {
                    finalOut = output;
                } else {
                    finalOut = new byte[outPos];
                    System.arraycopy(output, 0, finalOut, 0, outPos);
                }
            } else {
                // With framing, Pkcs8Builder combines the exported key bytes with the first outPos
                // output bytes.
                finalOut = Pkcs8Builder.build(spki, spkiOffset, spkiLen, output, 0, outPos);
            }
            return finalOut;
        }
    }

    abstract int getState2();

    /**
     * The key in the format, or with none in its BER form (wrap) or its own: a secret key's
     * encodings, a public or private key's components.
     */
    private static byte[][] encode(Object key, boolean ber, String format) throws KeyFormatException {
        if (key instanceof BigNumber) {
            BigNumber secret = (BigNumber) key;
            return secret.getEncodings(format == null ? secret.getEncodedName(ber) : format);
        }
        TokenStore pair = (TokenStore) key;
        // A given format takes precedence over the ber flag for key pairs, as it does for secret
        // keys.
        return format != null ? pair.getComponents(format) : ber ? pair.getEncodedParts() : pair.getParts();
    }

    /**
     * Works in state 5 only and mirrors wrapBlocks with the other pair of engine calls:
     * encryptBlockInto over the input, then doFinalInto after the bytes it wrote.
     */
    public BigNumber deriveKey(byte[] wrapped, int wrappedOffset, int wrappedLength, boolean ber, String keyType, ImplementationType mode2) throws ProviderException2, CryptoException2, BadPaddingException2, CryptoException, KeyFormatException, SecurityParamException, CryptoException3 {
        if (this.getState2() != 5) {
            throw new ProviderException2("Cannot unwrap key, object needs new initialization.");
        } else {
            // A null mode falls back to the engine's own implementation type from getMode.
            if (mode2 == null) {
                mode2 = this.getMode();
            }
            int offset = wrappedOffset;
            int len = wrappedLength;
            // With ber set, Pkcs8Builder.parse finds the inner wrapped bytes: index 0 holds their
            // offset and index 1 their length within wrapped.
            if (ber) {
                int[] offsets = Pkcs8Builder.parse(wrapped, wrappedOffset);
                offset = offsets[0];
                len = offsets[1];
            }
            byte[] data = null;
            try {
                data = new byte[getBlockOffset(len)];
                int processed = encryptBlockInto(wrapped, offset, len, data, 0);
                // used counts only the bytes produced, because data can be larger than the result.
                int used = processed + doFinalInto(data, processed);
                BigNumber newKey = null;
                // A BER result is parsed from the start of data, so keyType is read only on the
                // raw path, where exactly used bytes are appended to a new key of that type.
                if (ber) {
                    newKey = DataFactory.parseKey(data, 0, mode2, getEngine().getContext());
                } else {
                    newKey = Mode.getInstance(keyType, mode2).create(getEngine().getContext());
                    newKey.appendBytes(data, 0, used);
                }

                return newKey;
            } finally {
                // data is wiped after the key is built from it, and also when parsing or key
                // creation throws.
                ArrayWiper.wipe(data);
            }
        }
    }

    /**
     * Calls decryptInto with a buffer of getBlockOffset(0) bytes, the room reported for no further
     * input, and trims the result like the other helpers. A zero size still makes the call, with a
     * null buffer.
     */
    public byte[] getInitialVector() throws ProviderException2, BadPaddingException2, CryptoException, CryptoException2 {
        int size = getBlockOffset(0);
        if (size == 0) {
            decryptInto(null, 0);
            return new byte[0];
        } else {
            byte[] iv = new byte[size];
            int d = decryptInto(iv, 0);
            byte[] iv2 = null;
            if (d == 0) {
                iv2 = new byte[0];
            } else if (d < iv.length) {
                iv2 = new byte[d];
                System.arraycopy(iv, 0, iv2, 0, d);
                ArrayWiper.wipe(iv);
            } else {
                iv2 = iv;
            }
            return iv2;
        }
    }

    /**
     * Same sizing and trimming as decryptBlock, on the encryptBlockInto path, except that the
     * larger buffer is passed to ArrayWiper.wipe instead of being zeroed in a loop.
     */
    public byte[] encryptBlock(byte[] input, int inOffset, int inLength) throws ProviderException2, CryptoException {
        int blockSize;
        int d;
        byte[] output;
        if (inLength <= 0) {
            encryptBlockInto(input, inOffset, inLength, (byte[]) null, 0);
            return new byte[0];
        } else if ((blockSize = getBlockOffset(inLength)) == 0) {
            encryptBlockInto(input, inOffset, inLength, (byte[]) null, 0);
            return new byte[0];
        } else {
            byte[] tempOut = new byte[blockSize];
            if ((d = encryptBlockInto(input, inOffset, inLength, tempOut, 0)) == 0) {
                output = new byte[0];
            } else if (d < tempOut.length) {
                output = new byte[d];
                System.arraycopy(tempOut, 0, output, 0, d);
                ArrayWiper.wipe(tempOut);
            } else {
                output = tempOut;
            }
            return output;
        }
    }

    /**
     * Finishing step for the encryptBlock path: the size comes from getBlockOffset(0), then
     * doFinalInto runs, then the same trim is applied.
     */
    public byte[] doFinal() throws ProviderException2, BadPaddingException2, CryptoException, CryptoException2 {
        int size = getBlockOffset(0);
        if (size == 0) {
            doFinalInto(null, 0);
            return new byte[0];
        } else {
            byte[] tempOut = new byte[size];
            int f = doFinalInto(tempOut, 0);
            byte[] output = null;
            if (f == 0) {
                output = new byte[0];
            } else if (f < tempOut.length) {
                output = new byte[f];
                System.arraycopy(tempOut, 0, output, 0, f);
                ArrayWiper.wipe(tempOut);
            } else {
                output = tempOut;
            }
            return output;
        }
    }

    public void reset() {
    }

    /**
     * Object.clone makes a shallow copy, so any array or object fields are shared with the
     * original.
     */
    public Object clone() {
        try {
            Object obj = super.clone();
            return obj;
        } catch (CloneNotSupportedException e) {
            throw new DataException("Object.clone() unexpectedly threw CloneNotSupportedException.", e);
        }
    }
}
