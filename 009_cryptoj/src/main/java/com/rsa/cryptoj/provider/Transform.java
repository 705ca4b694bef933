/*
 * Byte-array contract with update, doFinal, encrypt and decrypt; each returns output bytes and
 * reports failure as CryptoException3.
 */
package com.rsa.cryptoj.provider;

public abstract interface Transform
{
  public abstract byte[] update(byte[] input, int offset, int length)
    throws CryptoException3;

  public abstract byte[] doFinal(byte[] input)
    throws CryptoException3;

  public abstract byte[] encrypt(byte[] input)
    throws CryptoException3;

  public abstract byte[] decrypt(byte[] input)
    throws CryptoException3;
}
