package com.rsa.crypto;

/** Where a crypto module draws its seed material. */
public interface EntropySource {

    byte[] getEntropy(int numBytes);
}
