/*
 * Declares the operations of a copyable, resettable, serializable digest: key handling, size
 * queries, incremental update, and finishing into a caller's array or a new one. writeOutput takes
 * a finished digest and writes to a separate output array.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;

public interface DigestEngine extends Copyable, Resettable, Serializable {
    String getName();

    void setKey(byte[] key, int offset);

    byte[] getKey();

    int getDigestSize();

    int getBlockSize();

    void reset4();

    void update(byte[] input, int offset, int length) throws ProviderException2;

    int finish(byte[] output, int offset) throws ProviderException2;

    byte[] digest() throws ProviderException2;

    int writeOutput(byte[] digest, int digestOffset, byte[] output, int outputOffset);

    ImplementationType getParameterSpec();
}
