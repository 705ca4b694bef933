/*
 * Computes SHA-384 by loading the eight 64-bit working fields it inherits from DigestAlgorithm2
 * with fixed starting values in resetState. It reports a 48-byte output, its name, its identifier
 * and a fixed encoded prefix to the parent.
 */
package com.rsa.cryptoj.provider;

/**
 * SHA-384 built on the 64-bit state of its parent digest engine,
 * set to the SHA-384 initial values.
 */
class Sha384Digest
    extends DigestAlgorithm2
{
    private static final long initialState0 = 0xcbbb9d5dc1059ed8L;
    private static final long initialState1 = 0x629a292a367cd507L;
    private static final long initialState2 = 0x9159015a3070dd17L;
    private static final long initialState3 = 0x152fecd8f70e5939L;
    private static final long initialState4 = 0x67332667ffc00b31L;
    private static final long initialState5 = 0x8eb44a8768581511L;
    private static final long initialState6 = 0xdb0c2e0d64f98fa7L;
    private static final long initialState7 = 0x47b5481dbefa4fa4L;
    /**
     * 48 bytes is 384 bits, the part of the 512-bit state that is kept as output.
     */
    private static final int digestLength = 48;

    /**
     * getEncodedParams returns this same array on every call, so a caller that writes into it
     * changes it for all later calls.
     */
    private static final byte[] encodedOid = new byte[]
    {
        (byte)0x30, (byte)0x41, (byte)0x30, (byte)0x0d, (byte)0x06,
        (byte)0x09, (byte)0x60, (byte)0x86, (byte)0x48, (byte)0x01,
        (byte)0x65, (byte)0x03, (byte)0x04, (byte)0x02, (byte)0x02,
        (byte)0x05, (byte)0x00, (byte)0x04, (byte)0x30
    };

    @Override
    public AlgorithmBase getAlgorithmId()
    {
        return CurveId.SHA384;
    }

    @Override
    public String getAlgorithmName()
    {
        return "SHA384";
    }

    @Override
    protected byte[] getEncodedParams()
    {
        return encodedOid;
    }

    @Override
    public int getDigestLength()
    {
        return digestLength;
    }

    @Override
    protected void resetState()
    {
        // All eight fields are restored, so a reused instance starts from the same state as a new
        // one.
        a = initialState0; b = initialState1; c = initialState2; d = initialState3;
        e = initialState4; f = initialState5; g = initialState6; h = initialState7;
        initialized = true;
    }

    @Override
    public Object clone()
    {
        // Delegates to the parent's copy, since every field declared here is a static constant.
        return super.clone();
    }
}
