package com.rsa.cryptoj.provider;

/**
 * A keyed engine that processes blocks of bytes: the encoding of a signature's digest in a block
 * of the key's size (PadScheme2's transforms, which Mode2 makes). checkKeySize, encodeDigest and
 * encodeBlock are named by their callers: RsaEngine checks a digest's fit with the first and,
 * verifying, takes the encoding off a recovered block with the second; the signature engine
 * encodes the digest with the third before the signer signs the block.
 */
public interface BlockTransform3 extends KeyedEngine
{
  /** The padding scheme (a PadScheme2) this transform carries out. */
  public AlgorithmBase getAlgorithmSpec();

  /**
   * Declared per input length, so callers can size output buffers before calling processBlock.
   */
  public int getOutputSize (int length);

  /**
   * Declares CryptoException2, so every caller must catch or pass it on.
   */
  public int processBlock(byte[] in, int offset, byte[] out, int outOffset,
                          Object params)
  throws CryptoException2;

  /**
   * The bytes of encoding that length bytes of digest need in a block of blockSize bytes, or -1
   * if they do not fit.
   */
  public int checkKeySize(int length, int blockSize);

  /**
   * Takes the encoding off the block of blockSize bytes at offset, in place: what it encoded moves
   * to offset, and its length is returned.
   *
   * @throws InvalidDataException if the block is not of this encoding
   */
  public int encodeDigest(byte[] block, int offset, int blockSize, CipherEngine7 digest);

  /**
   * Encodes hashLength bytes of hash into block, of blockSize bytes (signing: the signature engine
   * calls it before the signer), drawing from random where the encoding is randomized; returns the
   * length of the encoding.
   */
  public int encodeBlock(byte[] hash, int hashLength, CipherEngine7 digest, byte[] block, int blockSize,
                         ValueBuffer random);
}
