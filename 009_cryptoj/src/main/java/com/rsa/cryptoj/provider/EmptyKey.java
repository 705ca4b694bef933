package com.rsa.cryptoj.provider;

import java.security.Key;

/**
 * A key with no data (AbstractCipherSpi's key size for it is 0, as EmptySpec is a spec with no
 * values).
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
