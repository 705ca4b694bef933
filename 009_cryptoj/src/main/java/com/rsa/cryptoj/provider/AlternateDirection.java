package com.rsa.cryptoj.provider;

/**
 * CFB (made by ModeEngineFactory.PROVIDER_ENGINE_B), with a feedback of
 * a whole block or of the number of bits the transformation names ("CFB8"), and the base of OFB
 * (ForwardDirection). The core runs forwards in both directions over a shift register that starts
 * at the IV; each segment of output takes the register's next keystream, and the segment's
 * ciphertext (CFB) or keystream (OFB) is shifted in. Byte by byte, so any length goes through.
 * (BouncyCastle 1.50's CFB and OFB take whole segments only.)
 */
class AlternateDirection extends AbstractCipherEngine {
    private byte[] iv;
    private int segment;
    private BlockCipherCore cipher;
    private byte[] register;
    private byte[] keystream;
    private byte[] feedback;
    private int position;
    private boolean encrypting;

    public AlgorithmBase getAlgorithmId() {
        return CipherModeType.CFB;
    }

    /** Whether the ciphertext (CFB) rather than the keystream (OFB) is fed back. */
    boolean feedsCiphertext() {
        return true;
    }

    /** The feedback size in bits (a multiple of 8); without it, the block size. */
    public void process(int[] params) throws SecurityParamException {
        if (params == null || params.length == 0) {
            segment = 0;
            return;
        }
        if (params.length != 1 || params[0] <= 0 || params[0] % 8 != 0) {
            throw new SecurityParamException("Feedback size must be a positive multiple of 8 bits.");
        }
        segment = params[0] / 8;
    }

    public boolean isPadded() {
        return true;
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
        return iv == null ? null : (byte[]) iv.clone();
    }

    public void initEncrypt(BlockCipherCore cipher, BigNumber key) {
        start(cipher, key, true);
    }

    public void initDecrypt(BlockCipherCore cipher, BigNumber key) {
        start(cipher, key, false);
    }

    private void start(BlockCipherCore cipher, BigNumber key, boolean encrypt) {
        int blockSize = cipher.getBlockSize();
        if (iv == null || iv.length != blockSize) {
            throw new CryptoException("Incorrect IV length. Should be " + blockSize + ".");
        }
        if (segment > blockSize) {
            throw new CryptoException("Feedback size larger than the block size.");
        }
        cipher.setKey(key);
        this.cipher = cipher;
        encrypting = encrypt;
        finishEncrypt();
    }

    public void finishEncrypt() {
        if (cipher != null) {
            register = (byte[]) iv.clone();
            keystream = new byte[iv.length];
            feedback = new byte[segment == 0 ? iv.length : segment];
            position = 0;
        }
    }

    public void finishDecrypt() {
        finishEncrypt();
    }

    public int processBlock(BlockCipherCore cipher, byte[] in, int inOff, byte[] out, int outOff, int length) {
        for (int i = 0; i < length; i++) {
            if (position == 0) {
                cipher.update(register, 0, keystream, 0);
            }
            byte input = in[inOff + i];
            byte output = (byte) (input ^ keystream[position]);
            feedback[position] = !feedsCiphertext() ? keystream[position] : encrypting ? output : input;
            out[outOff + i] = output;
            if (++position == feedback.length) {
                System.arraycopy(register, position, register, 0, register.length - position);
                System.arraycopy(feedback, 0, register, register.length - position, position);
                position = 0;
            }
        }
        return length;
    }

    public int verifyBlock(BlockCipherCore cipher, byte[] in, int inOff, byte[] out, int outOff, int length) {
        return processBlock(cipher, in, inOff, out, outOff, length);
    }

    public int getBlockSize() {
        return cipher == null ? 0 : cipher.getBlockSize();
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
        return processBlock(cipher, in, inOff, out, outOff, in.length - inOff);
    }

    public int verifyBlock(BlockCipherCore cipher, byte[] in, int inOff, byte[] out, int outOff) {
        return verifyBlock(cipher, in, inOff, out, outOff, in.length - inOff);
    }

    public Object clone() {
        AlternateDirection copy = (AlternateDirection) super.clone();
        copy.iv = IntArrays.cloneOf(iv);
        copy.register = IntArrays.cloneOf(register);
        copy.keystream = IntArrays.cloneOf(keystream);
        copy.feedback = IntArrays.cloneOf(feedback);
        return copy;
    }

    public void reset() {
        ArrayWiper.wipe(iv);
        ArrayWiper.wipe(keystream);
        iv = null;
        cipher = null;
    }
}
