/*
 * Runs RC5 blocks for a mode. process sets the word size and rounds. setKey or validateKey then
 * expands the key into an engine for that word size, and update and doFinal encrypt and decrypt
 * one block through that engine. The key bytes are wiped after expansion, and reset drops both
 * engines.
 */
package com.rsa.cryptoj.provider;

import org.bouncycastle.crypto.engines.RC532Engine;
import org.bouncycastle.crypto.params.RC5Parameters;

/**
 * The RC5 core (ImplFactory.FIFTH, AlgorithmId3.RC5; the RC5 cipher SPI Rc5AlgorithmParameters
 * hands it version 16, the word size and the rounds): with 64-bit words the library's own RC5Cipher
 * (16-byte blocks), with 32-bit words BouncyCastle's RC532Engine (8-byte blocks). Approved outside
 * FIPS 140 mode only, as the RC5 key is.
 */
final class CipherCoreFour extends AbstractKeyBase implements BlockCipherCore {
    /**
     * 32 or 64, with 12 rounds, until process sets others; getParameters reports them after
     * version 16.
     */
    private int wordSize = 32;
    private int rounds = 12;
    private RC5Cipher rc5;
    private RC532Engine rc5Words32;

    public AlgorithmBase getAlgorithm() {
        return AlgorithmId3.RC5;
    }

    public long getCapabilities() {
        return 2L;
    }

    public void process(int[] params) throws SecurityParamException {
        // No parameters keeps the current word size and rounds.
        if (params == null || params.length == 0) {
            return;
        }
        if (params.length != 3 || params[0] != 16 || (params[1] != 32 && params[1] != 64) || params[2] < 0
                || params[2] > 255) {
            throw new SecurityParamException("Expected version 16, a word size of 32 or 64 and 0 to 255 rounds.");
        }
        wordSize = params[1];
        rounds = params[2];
    }

    public int[] getParameters() {
        return new int[] { 16, wordSize, rounds };
    }

    public int getBlockSize() {
        // A block is two words: 32-bit words give 32/4 = 8 bytes and 64-bit words give 64/4 = 16.
        return wordSize / 4;
    }

    public void setKey(BigNumber key) {
        keyEngine(key, true);
    }

    public void validateKey(BigNumber key) {
        keyEngine(key, false);
    }

    private void keyEngine(BigNumber key, boolean encrypt) {
        if (key.getKeyType() != CipherAlgorithm.RC5) {
            throw new KeyInvalidException("Invalid key type.");
        }
        byte[] bytes = key.encodeString("Clear");
        try {
            // The word size at keying time picks the engine, so process must come before setKey or
            // validateKey.
            if (wordSize == 64) {
                rc5 = new RC5Cipher(rounds);
                rc5.expandKey(bytes);
            } else {
                rc5Words32 = new RC532Engine();
                // The 32-bit engine fixes its direction here, encrypting for setKey and decrypting
                // for validateKey; the 64-bit cipher takes its direction on each call.
                rc5Words32.init(encrypt, new RC5Parameters(bytes, rounds));
            }
        } finally {
            // Wiped even if key expansion throws.
            ArrayWiper.wipe(bytes);
        }
    }

    public void init(byte[] iv, int offset, int length, BlockCipherEngine mode, SecureRandomSource padding) {
        // The IV is left to the mode to keep; the core never stores it.
        mode.signUpdate(iv, offset, length);
    }

    public byte[] process(byte[] iv) {
        return iv;
    }

    public int update(byte[] in, int inOff, byte[] out, int outOff) {
        if (wordSize == 64) {
            rc5.encryptBlock(in, inOff, out, outOff);
            return 16;
        }
        // The 32-bit engine returns its own block size, 8, matching the 16 returned for 64-bit
        // words.
        return rc5Words32.processBlock(in, inOff, out, outOff);
    }

    public int doFinal(byte[] in, int inOff, byte[] out, int outOff) {
        if (wordSize == 64) {
            rc5.decryptBlock(in, inOff, out, outOff);
            return 16;
        }
        // The same call as update, because the direction was fixed when the 32-bit engine was
        // keyed.
        return rc5Words32.processBlock(in, inOff, out, outOff);
    }

    public Object clone() {
        CipherCoreFour copy = (CipherCoreFour) super.clone();
        copy.rc5 = rc5 == null ? null : (RC5Cipher) rc5.clone();
        // The copy refers to the same RC532Engine object, while the 64-bit cipher is cloned.
        copy.rc5Words32 = rc5Words32;
        return copy;
    }

    public void reset() {
        if (rc5 != null) {
            // The 64-bit cipher is reset before both engines are dropped, so a new key is needed
            // before any more blocks.
            rc5.reset();
        }
        rc5 = null;
        rc5Words32 = null;
    }
}
