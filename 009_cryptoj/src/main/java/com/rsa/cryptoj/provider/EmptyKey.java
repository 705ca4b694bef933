package com.rsa.cryptoj.provider;

import java.security.Key;

/**
 * A key with no data (the tree lacks this class; written from AbstractCipherSpi, whose key size for
 * it is 0, as EmptySpec is a spec with no values).
 */
final class EmptyKey implements Key {
    public String getAlgorithm() {
        return null;
    }

    public String getFormat() {
        return null;
    }

    public byte[] getEncoded() {
        return null;
    }
}
