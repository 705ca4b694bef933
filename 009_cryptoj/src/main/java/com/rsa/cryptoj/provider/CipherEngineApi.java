/*
 * Contract for a public-key cipher engine: size queries, a padding-mode setting, setup for
 * decryption with a private key marker or for verification with public parameters, and per-block
 * encrypt and decrypt calls that write into an output array at an offset.
 */
package com.rsa.cryptoj.provider;

public interface CipherEngineApi extends CipherState2, EngineLifecycle {
   PadScheme getCategory();

   int getKeyBytes();

   int getCipherLength();

   int getMaxInput();

   int getMinOutput();

   void setPaddingMode(int mode);

   int getPaddingMode();

   void initDecrypt(CipherMarker key, CipherBlockOps blockOps, ValueBuffer buffer, AlgorithmState[] states) throws CryptoException3;

   void initVerify(PublicKeyParams key, CipherBlockOps blockOps, ValueBuffer buffer, AlgorithmState[] states) throws CryptoException3;

   int encryptBlock(byte[] input, int inputOffset, byte[] output, int outputOffset);

   int decryptBlock(byte[] input, int inputOffset, byte[] output, int outputOffset);

   ValueBuffer getRandom();
}
