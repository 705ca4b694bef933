/*
 * Base for block cipher modes: a subclass expands a key once, then encrypts or decrypts single
 * blocks between arrays at given offsets. reset does nothing here, and clone is a shallow
 * Object.clone whose checked exception is rethrown as DataException.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;

abstract class AbstractCipherMode implements Copyable, Serializable {
    abstract void expandKey(byte[] key);

    AbstractCipherMode() {
    }

    abstract void encryptBlock(byte[] input, int inOffset, byte[] output, int outOffset);

    abstract void decryptBlock(byte[] input, int inOffset, byte[] output, int outOffset);

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException doNotWantThis) {
            throw new DataException("Object.clone() unexpectedly threw CloneNotSupportedException.", doNotWantThis);
        }
    }

    void reset() {
    }

    public long getBlockSize() {
        return 2;
    }
}
