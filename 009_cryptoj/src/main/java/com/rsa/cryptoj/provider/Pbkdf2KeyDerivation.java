package com.rsa.cryptoj.provider;

import com.rsa.cryptoj.j.MacEngineProvider;

/**
 * Holds PBKDF2 parameters: an iteration count and an optional key size, where -1 means unset.
 * derive and getEncoded2 always throw.
 */
final class Pbkdf2KeyDerivation extends AbstractPbeParameters {
    private static final String NOT_YET_IMPLEMENTED = "Not yet implemented.";
    /** The number of iterations of the digest function to apply. */
    int iterationCount;
    /** The size of the key to derive, or -1 if not set. */
    private int keySize = -1;
    /** The digest algorithm to use. */
    private RsaKeyEngine digest;

    public AlgorithmBase getAlgorithmId() {
        return VariantBase.PBKDF2_ID;
    }

    /**
     * params[0] is the iteration count and the optional params[1] is the key size. A null or empty
     * array leaves both fields unchanged. Three or more entries throw, but only after
     * iterationCount and keySize have already been assigned.
     */
    public void setParameters(int[] params) throws SecurityParamException {
        if (params == null || params.length == 0) {
            return;
        }
        iterationCount = params[0];
        if (iterationCount <= 0) {
            throw new SecurityParamException("Iteration count must be greater than 0.");
        }
        if (params.length == 1) {
            return;
        }
        keySize = params[1];
        if (params.length == 2) {
            return;
        }
        throw new SecurityParamException("Incorrect number of parameters: expected one or two.");
    }

    public int[] getParameters() {
        // keySize is still -1 when setParameters got a single value, so the one-element form goes
        // back out.
        if (keySize == -1) {
            return new int[] { iterationCount };
        } else {
            return new int[] { iterationCount, keySize };
        }
    }

    public void process(SecretKeyParameters key, BlockCipherEngine op, SecureRandomSource random, byte[] encoded,
                        int offset, int length) throws KeyFormatException, CryptoException,
                                                        SecurityParamException {
        Pkcs5ParameterCodec.decode(this, key, op, random, encoded, offset, length);
    }

    public byte[] encodeParameters(CipherEngine7 cipher, SecretKeyParameters key,
                                   BlockCipherEngine op, SecureRandomSource random)
        throws KeyFormatException {
        return Pkcs5ParameterCodec.encode(this, cipher, key, op, random);
    }

    public byte[] derive(String password, String salt) throws KeyFormatException {
        throw new KeyFormatException(NOT_YET_IMPLEMENTED);
    }

    byte[] getParameterContents() throws KeyFormatException {
        throw new KeyFormatException(NOT_YET_IMPLEMENTED);
    }

    public boolean isAvailable() {
        return true;
    }

    /**
     * Derives the key with PBKDF2 and writes it into the given key object.
     */
    public void derive(CipherEngine7 algorithm, BlockCipherEngine keyType, int keySize, BigNumber k)
        throws ProviderException2, CryptoException3 {
        // This check repeats the one in setParameters because the count is 0 until set, and reset
        // puts it back to 0.
        if (iterationCount <= 0) {
            throw new ProviderException2("Iteration count must be greater than 0.");
        }
        // The digest engine is created on first use and kept in the field for later calls.
        if (digest == null) {
            digest = MacEngineProvider.getInstance(MacType.HMAC).createEngine(context);
        }
        if (!digest.supportsKey(algorithm)) {
            throw new ProviderException2("Invalid digest algorithm for use with PKCS #5 V2 PBE.");
        }
        // get the PBE key
        char[] c = k.toChars();
        // trim trailing NUL bytes off the password
        int len = c.length;
        while (len > 0 && c[len - 1] == 0) {
            len--;
        }
        byte[] pbeKey = new byte[len];
        for (int i = 0; i < len; i++) {
            // The cast keeps only the low 8 bits of each char, so characters above 0xFF lose their
            // high byte.
            pbeKey[i] = (byte)c[i];
        }
        ArrayWiper.wipe(c);

        // HMAC current key
        BigNumber hmacKey = Mode.getInstance(CipherAlgorithm.HMAC, ImplementationType.JAVA).create(context);
        hmacKey.appendBytes(pbeKey, 0, pbeKey.length);
        ArrayWiper.wipe(pbeKey);

        // initialize digest
        digest.initialize(algorithm, hmacKey, null);
        // size of the derived key
        int numBits = k.getWordAt(this.keySize);
        // Rounds bits up to whole octets, so 100 bits gives 13 octets.
        int numOctets = (numBits + 7) / 8;
        byte[] dk = new byte[numOctets];

        // PBKDF2(P, S, c, dkLen)
        // do steps 3-6 as often as needed to fill dkLen more bits
        // T_i = F (P, S, c, i)
        // generate T_1 ... T_l<<dkLen/hLen>>, append to dk
        int offset = 0;
        int hLen = digest.getBlockSize();
        byte[] ti = new byte[hLen];
        byte[] ui = new byte[hLen];
        // Number of hLen-sized blocks, rounded up: 40 octets with hLen 20 gives 2 blocks, and 41
        // gives 3.
        int l = (numOctets + hLen - 1) / hLen;
        byte[] i = new byte[4]; // 4 octets in an int
        for (int j = 1; j <= l; j++) {
            // ti = F (P, S, c, i)
            // do the work of F(P, S, c, i)
            digest.initialize(algorithm, hmacKey, null);
            // iv supplies the salt S, which goes in before the counter.
            digest.update(iv, 0, iv.length);
            // incrementing the counter makes i successively contain 1, 2, 3
            // in big endian order
            incrementCounter(i);
            digest.update(i, 0, 4);
            // ti and ui will collect successive Us
            digest.doFinal(ui, 0);
            System.arraycopy(ui, 0, ti, 0, ui.length);
            // U_2 ... U_c
            for (int ic = 1; ic < iterationCount; ic++) {
                digest.initialize(algorithm, hmacKey, null);
                digest.update(ui, 0, ui.length);
                digest.doFinal(ui, 0);
                // xor U_ic into the temporary
                for (int xor = 0; xor < ti.length; xor++) {
                    ti[xor] ^= ui[xor];
                }
            }

            // append ti to derived key dk
            int octetsToCopy = numOctets;
            if (octetsToCopy > hLen) {
                octetsToCopy = hLen;
            }
            System.arraycopy(ti, 0, dk, offset, octetsToCopy);
            offset += octetsToCopy;
            numOctets -= octetsToCopy;
        }
        // wipe temporary storage
        ArrayWiper.wipe(ui);
        ArrayWiper.wipe(ti);
        ArrayWiper.wipe(hmacKey);

        int extraBits = dk.length * 8 - numBits;
        if (extraBits > 0) {
            // zero out the right number of extra bits
            int mask = 0xFF >>> extraBits;
            dk[0] &= mask;
        }
        k.appendBytes(dk, 0, dk.length);
    }

    /**
     * Increment the counter.
     *
     * @param i The byte array holding the counter. Input and output.
     */
    private void incrementCounter(byte[] i) {
        // Big-endian increment: the carry runs from byte 3 toward byte 0, so 00 00 00 FF becomes
        // 00 00 01 00. All FF wraps to all zero.
        for (int j = 3; j >= 0; j--) {
            byte b = (byte)(i[j] + 1);
            i[j] = b;
            if (b != 0) {
                break;
            }
        }
    }

    /**
     * Clone.
     */
    public Object clone() {
        Pbkdf2KeyDerivation c = (Pbkdf2KeyDerivation)super.clone();
        c.iv = IntArrays.cloneOf(iv);
        c.digest = (RsaKeyEngine)IntArrays.cloneOf(digest);
        return c;
    }

    /**
     * Wipes out stored key material and iv.
     */
    public void reset() {
        // With keySize back at -1 and iterationCount at 0, getParameters returns {0} and deriveKey
        // throws until setParameters runs again.
        super.reset();
        keySize = -1;
        ArrayWiper.wipe(digest);
        ArrayWiper.wipe(iv);
        iv = null;
        iterationCount = 0;
    }
}
