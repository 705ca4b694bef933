package com.rsa.cryptoj.provider;

/**
 * Base of the toolkit's message digests.
 * A digest is an unkeyed engine: it names its algorithm, carries the DER DigestInfo header placed
 * before its value, runs in software (ImplementationType.JAVA), and can be cloned part way
 * through a computation. It is the CipherSpiMarker PssSignatureSpi casts its digest to.
 */
public abstract class DigestBase implements CipherSpiMarker {

    /** The algorithm this digest computes. */
    public abstract AlgorithmBase getAlgorithmId();

    /** The DER DigestInfo header that precedes the digest value in a signature block. */
    protected abstract byte[] getDigestInfoPrefix();

    /** The algorithm's name, e.g. "SHA256". */
    public String getName() {
        return getAlgorithmId().getName();
    }

    public String getAlgorithmName() {
        return getName();
    }

    /** Approved in every mode (see FipsAlgorithmChecker); digests that are not override it. */
    public long getCapabilities() {
        return 1;
    }

    /** A digest takes no key; the bytes are ignored. */
    public void setRawKey(byte[] key, int maxLength) {
    }

    public byte[] getRawKey() {
        return null;
    }

    public void reset7() {
        reset();
    }

    public ImplementationType getAlgorithm() {
        return ImplementationType.JAVA;
    }

    /** Clears the data held by resetting the computation. */
    public void clearSensitiveData() {
        reset();
    }

    /** A field-by-field copy; subclasses copy their own arrays. */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(IntArrays.CLONE_ERROR_MESSAGE);
        }
    }
}
