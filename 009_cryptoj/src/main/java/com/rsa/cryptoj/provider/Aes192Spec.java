package com.rsa.cryptoj.provider;

final class Aes192Spec extends AesCipherBase {

    Aes192Spec() {
        super("AES192", 192);
    }

    /**
     * @return the AES192 algorithm.
     */
    public AlgorithmBase getKeyType() {
        return CipherAlgorithm.AES192;
    }

    /**
     * Checks whether the given value equals the key size.
     *
     * @param value        the size to check.
     * @return <i>boolean</i>  true if it equals the key size.
     */
    public boolean hasFlag(int value) {
        // Only the exact key size, 192, matches.
        return value == this.keySize;
    }

    /**
     * @param index ignored.
     * @return <i>int</i> the key size.
     */
    public int getWordAt(int index) {
        // The index is ignored; every position reports 192.
        return this.keySize;
    }

    /**
     * @return <i>int</i> the key size.
     */
    public int getMaxLength() {
        return keySize;
    }

}
