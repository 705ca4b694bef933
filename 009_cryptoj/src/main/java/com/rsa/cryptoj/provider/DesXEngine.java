/*
 * Transforms 8-byte blocks around an inner DES engine. keyBytes holds the DESX key's clear
 * encoding, and its bytes 8–15 and 16–23 are XORed into a block before and after the DES step,
 * while the key's DES part is loaded into desKey. setKey or validateKey must run before update or
 * doFinal, since both read keyBytes and desKey; reset wipes both again.
 */
package com.rsa.cryptoj.provider;

final class DesXEngine extends AbstractKeyBase implements BlockCipherCore {

    /**
     * Clear key encoding. Indexes up to 23 are read, so it must hold at least 24 bytes, and bytes
     * 0–7 are overwritten as the scratch block for each DES call.
     */
    private byte[] keyBytes;

    public static final int BLOCK_SIZE = 8;

    private DesEngine desKey = new DesEngine();

    private static final String DES_KEY_ERROR_MESSAGE = "DESXKey.getDESKey() did not return a DESKey.";

    public void init(byte input[], int in_offset, int in_length, BlockCipherEngine d, SecureRandomSource srs)
            throws KeyFormatException, SecurityParamException, CryptoException {
        d.signUpdate(input, in_offset, in_length);
    }

    public byte[] process(byte[] bytes) {
        return bytes;
    }

    public AlgorithmBase getAlgorithm() {
        return CipherAlgorithm.DESX;
    }

    public int getBlockSize() {
        return BLOCK_SIZE;
    }

    public long getCapabilities() {
        return 2;
    }

    /**
     * Create a clone of this instance with its own state.
     * 
     * <p>
     * The following fields are copied for the clone:
     * 
     * <ul>
     * <li>desKey</li>
     * <li>keyBytes</li>
     * </ul>
     * 
     * @return a clone of this instance with its own state.
     */
    public Object clone() {

        DesXEngine clone = (DesXEngine) (super.clone());
        clone.desKey = (DesEngine) (desKey.clone());
        clone.keyBytes = IntArrays.cloneOf(keyBytes);

        return clone;
    }

    public void setKey(BigNumber key) throws KeyInvalidException {
        setKey(key, true);
    }

    public void validateKey(BigNumber key) throws KeyInvalidException {
        setKey(key, false);
    }

    /**
     * Wipes any earlier keyBytes first, so a rejected key leaves keyBytes null. A key whose
     * getDesKey part is missing or not DES raises an Error rather than KeyInvalidException, and
     * encrypt decides whether desKey is set or only validated.
     */
    private void setKey(BigNumber key, boolean encrypt) throws KeyInvalidException {
        ArrayWiper.wipe(keyBytes);
        keyBytes = null;

        if (key.getKeyType() != CipherAlgorithm.DESX) {
            throw new KeyInvalidException("Invalid key type.");
        }

        BigNumber desKeyVal;
        try {
            keyBytes = key.encodeString("Clear");
            desKeyVal = ((DesFamilyKey) key).getDesKey();
        } catch (KeyFormatException kfe) {
            throw new KeyInvalidException("Invalid key type.");
        }

        if (desKeyVal == null || (desKeyVal.getKeyType() != CipherAlgorithm.DES)) {
            throw new Error(DES_KEY_ERROR_MESSAGE);
        } else if (encrypt) {
            desKey.setKey(desKeyVal);
        } else {
            desKey.validateKey(desKeyVal);
        }
    }

    /**
     * Output is DES(source XOR keyBytes[8..15]) XOR keyBytes[16..23], written at outOffset; the 8
     * source bytes are read but not modified.
     */
    public int update(byte[] source, int inOffset, byte[] destination, int outOffset) {

        for (int i = 0; i < BLOCK_SIZE; i++) { // XOR the pre-whitening bytes
            keyBytes[i] = (byte) (keyBytes[i + BLOCK_SIZE] ^ source[inOffset++]);
        }

        desKey.update(keyBytes, 0, destination, outOffset);

        for (int i = (2 * BLOCK_SIZE); i < (3 * BLOCK_SIZE); i++) {
            destination[outOffset++] ^= keyBytes[i];
        }

        return BLOCK_SIZE;
    }

    /**
     * Same shape as update with the whitening halves swapped: bytes 16–23 go in before the DES
     * call and bytes 8–15 after it.
     */
    public int doFinal(byte[] source, int inOffset, byte[] destination, int outOffset) {
        for (int i = 0; i < BLOCK_SIZE; i++) { // XOR the post-whitening bytes
            keyBytes[i] = (byte) (keyBytes[i + 2 * BLOCK_SIZE] ^ source[inOffset++]);
        }

        desKey.update(keyBytes, 0, destination, outOffset);

        for (int i = BLOCK_SIZE; i < (2 * BLOCK_SIZE); i++) {
            destination[outOffset++] ^= keyBytes[i];
        }

        return BLOCK_SIZE;
    }

    public void reset() {
        super.reset();
        ArrayWiper.wipe(desKey);
        ArrayWiper.wipe(keyBytes);
        keyBytes = null;
    }
}
