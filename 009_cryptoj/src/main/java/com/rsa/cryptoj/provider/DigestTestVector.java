package com.rsa.cryptoj.provider;

/**
 * Known-answer test of one digest: a message and its expected digest (its subclasses pass the
 * algorithm, the message and the digest and compute the digest in computeDigest). One case; a
 * mismatch throws a SecurityException.
 */
public abstract class DigestTestVector extends KatTestBase {

    private final byte[] message;
    private final byte[] expected;

    protected DigestTestVector(AlgorithmId algorithm, byte[] message, byte[] expected) {
        super(algorithm, 1);
        this.message = message;
        this.expected = expected;
    }

    /** Digests data with the named algorithm. */
    protected abstract byte[] computeDigest(String algorithm, byte[] data);

    public boolean supportsMode(int mode) {
        byte[] digest = computeDigest(getAlgorithmName(), message);
        ByteUtil.assertRangeEquals("digest and expected digest", expected, 0, expected.length,
                digest, 0, digest.length);
        return true;
    }
}
