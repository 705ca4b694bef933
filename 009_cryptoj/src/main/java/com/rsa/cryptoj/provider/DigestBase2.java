/*
 * Known-answer check: supportsMode hashes a fixed message through the subclass's digest hook and
 * compares the result with a stored expected value, throwing SecurityException on mismatch.
 */
package com.rsa.cryptoj.provider;

/**
 * Class for performing the SHA1 Kat.
 *
 */
public abstract class DigestBase2 extends KatTestBase
{
    protected static byte[] message = ByteUtil.fromHexString( "616263" );

    protected static byte[] expectedDigest =
           ByteUtil.fromHexString( "a9993e364706816aba3e25717850c26c9cd0d89d" );

    abstract protected byte[] digest( byte[] message );

    protected DigestBase2()
    {
        super( AlgorithmId.SHA1, 1 );
    }

    public boolean supportsMode( int mode )
    {
        // digest processing - a one-shot.
        byte[] digest = this.digest( message );

        // The whole of both arrays is compared, and rangeEquals checks lengths first, so a digest
        // of the wrong length also fails.
        ByteUtil.assertRangeEquals( "digestData and expectedResult",
                                    expectedDigest, 0, expectedDigest.length,
                                    digest, 0, digest.length );

        return true;
    }
}
