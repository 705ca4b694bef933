/*
 * A run calls init with a key and parameters, then update over the data, then mac to write into
 * output at an offset; reset takes parameters for a new run.
 */
package com.rsa.crypto;

/** A crypto module's message authentication code. */
public interface MAC extends Cloneable {

    void init(SecretKey key, AlgInputParams params);

    void update(byte[] input, int offset, int length);

    int mac(byte[] output, int offset);

    int getMacLength();

    void reset(AlgInputParams params);

    void clearSensitiveData();

    Object clone();
}
