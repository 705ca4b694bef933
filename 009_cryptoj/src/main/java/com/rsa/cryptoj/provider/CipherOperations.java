package com.rsa.cryptoj.provider;

/**
 * The raw RSA engine as the RSA cipher drives it (the tree lacks this interface; written from its
 * implementation RsaEngine, which RsaEngineFactory makes): a CipherState2 keyed through
 * initEncrypt/initDecrypt, whose blocks of the modulus' length go through encryptBlock (the public
 * key's operation) and decryptBlock (the private key's).
 */
public interface CipherOperations extends CipherState2 {

    void setContext(FipsContext context);

    int getKeySize();

    int encryptBlock(byte[] input, int inputOffset, byte[] output, int outputOffset);

    int decryptBlock(byte[] input, int inputOffset, byte[] output, int outputOffset);
}
