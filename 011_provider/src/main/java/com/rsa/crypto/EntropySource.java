package com.rsa.crypto;

/** Where a crypto module draws its seed material (the tree lacks this type; written from its callers). */
public interface EntropySource {

    byte[] getEntropy(int numBytes);
}
