package com.rsa.cryptoj.provider;

import java.io.Serializable;

/**
 * Creates {@link FieldElement} instances.
 */
public interface BufferFactory extends Serializable {
    /**
     * @return a new instance
     */
    FieldElement createEmpty();

    /**
     * @param a the source value
     * @return the newly generated entity
     */
    FieldElement createFromBigNum(BigNum a);
    
    /**
     * @param src the source instance
     * @return the newly generated entity
     */
    FieldElement createFromSource(BigNumberWords src);
    
    /**
     * @param buffer the source bytes
     * @param offset the offset into the buffer
     * @param length the number of bytes to use
     * @return the newly generated entity
     */
    FieldElement createFromBytes(byte[] buffer, int offset, int length);
    
    /**
     * @return the newly generated instance.
     */
    FieldElement createDefault();
    
    /**
     * @param capacity the requested capacity
     * @return the newly generated instance
     */
    FieldElement createWithCapacity(int capacity);
}
