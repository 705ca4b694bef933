package com.rsa.cryptoj.provider;

/**
 * Implements the SHA-224 digest, a truncated form of SHA-256.
 */
class Sha224Digest extends SHA256Digest
{
    /**
     * SHA-224 initial hash values. The compression function is inherited, so these and the shorter
     * output are what set it apart from SHA-256.
     */
    private static final int INIT0 = 0xc1059ed8;
    private static final int INIT1 = 0x367cd507;
    private static final int INIT2 = 0x3070dd17;
    private static final int INIT3 = 0xf70e5939;
    private static final int INIT4 = 0xffc00b31;
    private static final int INIT5 = 0x68581511;
    private static final int INIT6 = 0x64f98fa7;
    private static final int INIT7 = 0xbefa4fa4;
    /**
     * 28 bytes = 224 bits, the first 7 of the 8 state words.
     */
    private static final int DIGEST_LENGTH = 28;

    // ASN.1 DigestInfo prefix:  SEQUENCE, algorithm id, digest octet string
    private static final byte [] DIGEST_INFO_PREFIX =
    {
        0x30, 0x2d, // SEQUENCE, 45 bytes
            0x30, 0x0d, // SEQUENCE, 13 bytes
                0x06, 0x09, // OID, 9 bytes
                    0x60, (byte) 0x86, (byte) 0x48, 0x01, 0x65, 0x03, 0x04, 0x02, 0x04, // Sha224
                0x05, 0x00, // NULLParameters
            0x04, 0x1c  // OCTET STRING, 28 bytes
    };

    public AlgorithmBase getAlgorithmId()
    {
        return CurveId.SHA224;
    }


    public String getAlgorithmName()
    {
        return "SHA224";
    }

    /**
     * 19-byte prefix. The outer SEQUENCE length 0x2d = 45 is 15 bytes of algorithm id, 2 bytes of
     * octet string header and the 28-byte digest.
     */
    protected byte [] getDigestInfoPrefix()
    {
        return DIGEST_INFO_PREFIX;
    }


    /**
     * Returns the output key length for the algorithm.
     * @return the output length
     */
    public int getKeyLength()
    {
        return DIGEST_LENGTH;
    }

    /**
     * Returns a copy of the digest.
     * @return a copy of the digest
     */
    public Object clone()
    {
        return super.clone();
    }

    /**
     * Initializes the hash state for the algorithm.
     */
    protected void resetState()
    {
        // Loads the starting state and sets truncated; no input block is processed here.
        hashState0 = INIT0;
        hashState1 = INIT1;
        hashState2 = INIT2;
        hashState3 = INIT3;
        hashState4 = INIT4;
        hashState5 = INIT5;
        hashState6 = INIT6;
        hashState7 = INIT7;
        truncated = true;
    }
}
