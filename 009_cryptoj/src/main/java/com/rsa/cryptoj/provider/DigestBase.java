package com.rsa.cryptoj.provider;

/**
 * Base of the toolkit's message digests (the tree lacks it; written from its subclasses' calls).
 * A digest names its algorithm, carries the DER DigestInfo header placed before its value, and
 * can be cloned part way through a computation.
 */
public abstract class DigestBase implements Copyable {

    /** The algorithm this digest computes. */
    public abstract AlgorithmBase getAlgorithmId();

    /** The DER DigestInfo header that precedes the digest value in a signature block. */
    protected abstract byte[] getDigestInfoPrefix();

    /** A field-by-field copy; subclasses copy their own arrays. */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(IntArrays.CLONE_ERROR_MESSAGE);
        }
    }
}
