/*
 * Known-answer check with a single case: runTest digests the fixed input through the subclass's
 * digest method and compares the whole result with the stored expected digest.
 */
package com.rsa.cryptoj.registry;

public abstract class Sha1Kat extends KatTest
{
    protected static byte[] input = TestUtils.fromHex("616263");
    protected static byte[] expectedDigest = TestUtils.fromHex("a9993e364706816aba3e25717850c26c9cd0d89d");

    protected Sha1Kat()
    {
        // There is only one fixed vector, so one test is registered.
        super(KatCategory.SHA1, 1);
    }

    @Override
    public boolean runTest(int testNum)
    {
        byte[] result = digest(input);
        TestUtils.compareBytes("digestData and expectedResult", expectedDigest, 0, expectedDigest.length, result, 0, result.length);
        return true;
    }

    protected abstract byte[] digest(byte[] digestData);
}
