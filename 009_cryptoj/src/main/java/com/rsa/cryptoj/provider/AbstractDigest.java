package com.rsa.cryptoj.provider;

/**
 * Base of MD5Digest: the members of an unkeyed software digest engine that the subclass does not
 * define itself.
 */
abstract class AbstractDigest implements CipherEngine7 {

    public String getAlgorithmName() {
        return getName();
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

    /** Clears the state; subclasses clear their own fields and then call this. */
    public void wipe() {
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
