package com.rsa.cryptoj.provider;

/**
 * A mode of operation over a BlockCipherCore (the tree lacks this type; written from its base
 * AbstractCipherEngine, whose member names it takes, and from CtrMode, GcmEngine and the cipher
 * SPIs). writeRecord and readRecord key the core for encryption and decryption, startSession and
 * endSession restart the mode at its IV, encryptBlocks and decryptBlocks process data,
 * encryptFinal and getRequiredLength finish encryption and decryption. setIv and getIV take and
 * give the mode's parameters (the IV; GCM's encoding), getTagLength is their length for a block of
 * getIvLength(blockSize) bytes, getIvLength() the bytes the final step adds; a pending mode takes
 * any length of input.
 */
public interface Direction extends IntArrayProcessor, Copyable {
    void setContext(FipsContext context);

    AlgorithmBase getAlgorithmId();

    boolean isPending();

    int getIvLength();

    int getIvLength(int blockSize);

    int getTagLength();

    void setIv(byte[] iv, int offset, int length);

    byte[] getIV();

    void writeRecord(BlockCipherCore cipher, BigNumber key);

    void readRecord(BlockCipherCore cipher, BigNumber key);

    void startSession();

    void endSession();

    int encryptBlocks(BlockCipherCore cipher, byte[] input, int inputOffset, byte[] output, int outputOffset, int length);

    int decryptBlocks(BlockCipherCore cipher, byte[] input, int inputOffset, byte[] output, int outputOffset, int length);

    int encryptFinal(BlockCipherCore cipher, byte[] output, int outputOffset);

    int getRequiredLength(BlockCipherCore cipher);

    void release();
}
