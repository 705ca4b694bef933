/*
 * Adds block-wise update and finish steps to CipherEngine7.
 */
package com.rsa.cryptoj.provider;

public interface BlockUpdater extends CipherEngine7 {
  void updateBlock(byte[] data, int offset);

  void finishBlock() throws ProviderException2;
}
