package com.rsa.cryptoj.provider;

/**
 * The AES secret key (the base of the keys of one size, Aes128Parameters, Aes192Spec and
 * Aes256KeyGenerator): 128, 192 or 256 bits, 128 by default, approved in every mode.
 */
class AesCipherBase extends AbstractSecretKey {
    protected final int keySize;

    AesCipherBase() {
        this("AES", 128);
    }

    AesCipherBase(String name, int keySize) {
        this.keySize = keySize;
    }

    public AlgorithmBase getKeyType() {
        return CipherAlgorithm.AES;
    }

    public long getCapabilities() {
        return 1L;
    }

    public boolean hasFlag(int bits) {
        return bits == 128 || bits == 192 || bits == 256;
    }

    public int getWordAt(int length) {
        return length == -1 ? keySize : length;
    }

    public int getMaxLength() {
        return 256;
    }

    public int getMinLength() {
        return keySize;
    }
}
