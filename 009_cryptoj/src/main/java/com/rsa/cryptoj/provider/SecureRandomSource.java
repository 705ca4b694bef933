package com.rsa.cryptoj.provider;

/**
 * A padding scheme of the block ciphers (NoPaddingImpl, SecureRandomSourceImpl). padFinal pads the
 * last len bytes of a block of blockSize bytes and returns how many it added; getPadLength gives
 * the length of the data in the last decrypted block without its padding.
 */
public abstract interface SecureRandomSource
			extends KeyedEngine
{
  int padFinal(byte[] block, int offset, int len, int blockSize, Object unused, ValueBuffer random) throws CryptoException2;

  int getPadLength(byte[] block, int offset, int len, Object unused) throws CryptoException2;
}
