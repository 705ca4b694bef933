package com.rsa.cryptoj.provider;

/**
 * A keyed stream cipher (Rc4Cipher implements it; StreamCipher and AlgorithmSelector use it):
 * setKey and validateKey key it for encryption and decryption, encrypt and decrypt run bytes
 * through it, the final steps flush what it holds; setBytes and getIv take and give an IV.
 */
public interface KeyedCipher extends SecretKeyParameters {
    AlgorithmBase getAlgorithm();

    void setBytes(byte[] iv, int offset, int length);

    byte[] getIv();

    int encrypt(byte[] in, int inOffset, int inLength, byte[] out, int outOffset);

    int encryptFinal(byte[] out, int outOffset);

    int decrypt(byte[] in, int inOffset, int inLength, byte[] out, int outOffset);

    int decryptFinal(byte[] out, int outOffset);
}
