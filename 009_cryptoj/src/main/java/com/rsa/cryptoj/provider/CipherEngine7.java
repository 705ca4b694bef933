package com.rsa.cryptoj.provider;

/**
 * Engine contract used as the PBKDF2 digest. Implementations must support clone, because key
 * factories and key material copy it through clone rather than sharing it.
 */
public interface CipherEngine7 extends Copyable,
             Resettable,
             AlgorithmComponent {
    /**  
      * @param key         the key to copy into this object
      * @param maxLength   the maximum length to use
      */
    void setRawKey(byte[] key, int maxLength);

    /**
      * @return   the raw key
      */
    byte[] getRawKey();

    /**
      * @return    the size of the block for this object
      */
    int getBlockSize();

    /**
      * @return   the size of the output this object can produce
      */
    int getOutputSize();

    /**
      * @return the length of the key for the current instance.
      */
    int getKeyLength();

    /**
      * @return the length of the tag for the current instance.
      */
    int getTagLength();

    void reset7();

    /**
      * @param input       The data
      * @param offset      An offset into the data
      * @param length      The length of the data
      */
    void update(byte[] input, int offset, int length)
        throws ProviderException2;

    /**
      * @param output      An output buffer
      * @param offset      An offset into output where data can be placed.
      * @return the number of data bytes produced.
      */
    int doFinal(byte[] output, int offset)
        throws ProviderException2;

    /**
      * @param input       The data
      * @param inOffset    An offset into the data
      * @param output      A destination buffer
      * @param outOffset   An offset into the destination buffer
      * @return the number of bytes written to the output buffer.
      */
    int processBlock(byte[] input, int inOffset, byte[] output, int outOffset);

    ImplementationType getAlgorithm();
}
