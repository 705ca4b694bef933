/*
 * Runs CBC over a BlockCipherCore by wrapping the core in the nested CoreBlockCipher adapter and
 * handing it to the BouncyCastle mode that newMode builds, so a subclass changes the mode only by
 * overriding newMode. The IV comes first, through signUpdate. initEncrypt or initDecrypt then keys
 * the core, checks the IV against the core's block size and builds a fresh mode. processBlock and
 * verifyBlock feed whole blocks through that mode, finishEncrypt and finishDecrypt rewind the
 * chaining to the IV, and reset wipes the IV.
 */
package com.rsa.cryptoj.provider;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

/**
 * CBC (made by ModeEngineFactory.PROVIDER_ENGINE_C; its chaining is handed on to BouncyCastle's
 * CBCBlockCipher over the mode's core), and the base of ECB (SimpleDirection). Input comes in whole
 * blocks.
 */
class ChainedDirection extends AbstractCipherEngine {
    /**
     * Set by signUpdate before start; while it is null, start inits the mode with the key
     * parameter alone.
     */
    private byte[] iv;
    private BlockCipher mode;
    private CoreBlockCipher core = new CoreBlockCipher();

    public AlgorithmBase getAlgorithmId() {
        return CipherModeType.CBC;
    }

    /** The BouncyCastle mode over the core. */
    BlockCipher newMode(BlockCipher core) {
        return new CBCBlockCipher(core);
    }

    public int getOutputSize(int blockSize) {
        return blockSize;
    }

    public int getFlag() {
        return iv == null ? 0 : iv.length;
    }

    public void signUpdate(byte[] buf, int offset, int length) {
        iv = new byte[length];
        System.arraycopy(buf, offset, iv, 0, length);
    }

    public byte[] getState() {
        // A copy, so callers cannot alter the IV that the next start or finish chains from.
        return iv == null ? null : (byte[]) iv.clone();
    }

    public void initEncrypt(BlockCipherCore cipher, BigNumber key) {
        cipher.setKey(key);
        start(cipher, true);
    }

    public void initDecrypt(BlockCipherCore cipher, BigNumber key) {
        cipher.validateKey(key);
        start(cipher, false);
    }

    private void start(BlockCipherCore cipher, boolean encrypt) {
        // The IV must be exactly one block, e.g. 16 bytes for a 16-byte core; a missing IV passes
        // this check.
        if (iv != null && iv.length != cipher.getBlockSize()) {
            throw new CryptoException("Incorrect IV length. Should be " + cipher.getBlockSize() + ".");
        }
        core.cipher = cipher;
        // A new mode on every start, so no chaining value from an earlier message carries over.
        mode = newMode(core);
        // The key parameter only makes the mode pass init on to the core, which is keyed already.
        CipherParameters key = new KeyParameter(new byte[0]);
        // Without an IV, CBCBlockCipher chains from the all-zero IV it is constructed with.
        CipherParameters params = iv == null ? key : new ParametersWithIV(key, iv);
        // CBCBlockCipher copies the IV and passes the key parameter on to CoreBlockCipher.init,
        // which records only the direction.
        mode.init(encrypt, params);
    }

    public void finishEncrypt() {
        if (mode != null) {
            // Restores the chaining register to the IV, so the next message starts over with the
            // same key; before any start there is no mode to rewind.
            mode.reset();
        }
    }

    public void finishDecrypt() {
        finishEncrypt();
    }

    public int processBlock(BlockCipherCore cipher, byte[] in, int inOff, byte[] out, int outOff, int length) {
        return run(in, inOff, out, outOff, length);
    }

    public int verifyBlock(BlockCipherCore cipher, byte[] in, int inOff, byte[] out, int outOff, int length) {
        return run(in, inOff, out, outOff, length);
    }

    int run(byte[] in, int inOff, byte[] out, int outOff, int length) {
        int done = 0;
        // One block per call, so length must be a whole number of blocks: with 16-byte blocks and
        // length 48 the loop calls the mode three times and returns 48.
        while (done < length) {
            done += mode.processBlock(in, inOff + done, out, outOff + done);
        }
        return done;
    }

    public int getBlockSize() {
        // 0 until start has attached a core.
        return core.cipher == null ? 0 : core.cipher.getBlockSize();
    }

    public int getKeySize() {
        return 0;
    }

    public long getCapabilities() {
        return 1L;
    }

    public void verifyUpdate(byte[] state, int offset, int length) {
        throw new DecodeException(NOT_IMPLEMENTED_MESSAGE);
    }

    public byte[] getOutput() {
        throw new DecodeException(NOT_IMPLEMENTED_MESSAGE);
    }

    public int processBlock(BlockCipherCore cipher, byte[] in, int inOff, byte[] out, int outOff) {
        // Takes everything from inOff to the end of in, so in must end on a block boundary.
        return processBlock(cipher, in, inOff, out, outOff, in.length - inOff);
    }

    public int verifyBlock(BlockCipherCore cipher, byte[] in, int inOff, byte[] out, int outOff) {
        return verifyBlock(cipher, in, inOff, out, outOff, in.length - inOff);
    }

    public Object clone() {
        ChainedDirection copy = (ChainedDirection) super.clone();
        copy.iv = IntArrays.cloneOf(iv);
        // The copy gets its own IV, a fresh adapter with no core and no mode, so it must be
        // started again before it processes data.
        copy.core = new CoreBlockCipher();
        copy.mode = null;
        return copy;
    }

    public void reset() {
        // Wipes the IV bytes before dropping them; the adapter keeps its core.
        ArrayWiper.wipe(iv);
        iv = null;
        mode = null;
    }

    /**
     * The mode's core as a BouncyCastle BlockCipher, keyed by the mode's initEncrypt or initDecrypt:
     * forwards it is the core's update, backwards its doFinal.
     */
    static final class CoreBlockCipher implements BlockCipher {
        /**
         * Set by start; every member below reads it.
         */
        BlockCipherCore cipher;
        private boolean forwards;

        public void init(boolean forEncryption, CipherParameters params) {
            // Only the direction is kept; the params carry no key, since the core was keyed
            // already by setKey or validateKey.
            forwards = forEncryption;
        }

        public String getAlgorithmName() {
            return cipher.getName();
        }

        public int getBlockSize() {
            return cipher.getBlockSize();
        }

        public int processBlock(byte[] in, int inOff, byte[] out, int outOff) {
            // Encrypting uses the core's update and decrypting its doFinal; the core's byte count
            // is returned, and run adds these counts up.
            return forwards ? cipher.update(in, inOff, out, outOff) : cipher.doFinal(in, inOff, out, outOff);
        }

        /**
         * CBCBlockCipher.reset calls this; the chaining state lives in the mode and the core keeps
         * its key, so there is nothing to clear here.
         */
        public void reset() {
        }
    }
}
