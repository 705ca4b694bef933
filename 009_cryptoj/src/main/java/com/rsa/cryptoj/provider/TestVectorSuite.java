/*
 * Known-answer harness for the FIPS186_RANDOM algorithm id. Three fixed vectors, each with an
 * input seed, an output length, optional extra input and the expected bytes, are checked against
 * the subclass's compute. runTest returns true on a match and otherwise throws, so it never
 * returns false.
 */
package com.rsa.cryptoj.provider;

public abstract class TestVectorSuite extends KatTestBase
{
  /** The seed of the first two vectors: XKEY all zeros. */
  protected static final byte[] DEFAULT_SEED = new byte[20];

  protected static final TestVector[] TEST_VECTORS = { 
    new TestVector(DEFAULT_SEED, 20, null, ByteUtil.fromHexString("92b404e556588ced6c1acd4ebf053f6809f73a93")), 
    new TestVector(DEFAULT_SEED, 40, null, ByteUtil.fromHexString("92b404e556588ced6c1acd4ebf053f6809f73a9355acad4d81ef20b346f80f4a2bf74a28de570979")), 
    new TestVector(ByteUtil.fromHexString("8000000000000000000000000000000000000000"), 20, ByteUtil.fromHexString("9429c922818ca8d5ccb9c2ff2f75aa415e905087"), ByteUtil.fromHexString("2ef598d6666002e1b99e023fd3d96a1422a3fecf")) };

  protected TestVectorSuite()
  {
    super(AlgorithmId.FIPS186_RANDOM, TEST_VECTORS.length);
  }

  public boolean runTest(TestVector vector) {
    try {
      byte[] result = compute(vector.input, vector.length, vector.extraInput);
      ByteUtil.assertArrayEquals(vector.expected, result);
    } catch (Exception e) {
      // Only the message survives; the original exception and its stack trace are dropped.
      throw new SecurityException(e.getMessage());
    }
    return true;
  }

  /**
   * index selects a vector directly; any value outside 0..2 throws ArrayIndexOutOfBoundsException.
   */
  public boolean supportsMode(int index) {
    return runTest(TEST_VECTORS[index]);
  }

  protected abstract byte[] compute(byte[] input, int length, byte[] extraInput)
    throws Exception;
}
