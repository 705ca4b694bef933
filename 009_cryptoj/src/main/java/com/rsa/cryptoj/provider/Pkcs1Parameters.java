/*
 * Describes an RC5 secret key with capability flags 2 and lengths from 0 to 2040.
 */
package com.rsa.cryptoj.provider;

final class Pkcs1Parameters extends AbstractSecretKey
{
  public AlgorithmBase getKeyType()
  {
    return CipherAlgorithm.RC5;
  }

  public long getCapabilities() {
    return 2L;
  }

  public int getWordAt(int value) {
    // The value -1 maps to 128, and every other value passes through unchanged.
    if (value == -1)
    {
      return 128;
    }
    return value;
  }

  public int getMaxLength() {
    return 2040;
  }

  public int getMinLength()
  {
    return 0;
  }
}
