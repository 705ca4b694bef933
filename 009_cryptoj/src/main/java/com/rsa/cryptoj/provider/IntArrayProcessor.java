/*
 * Single-method callback that receives an int array and may throw SecurityParamException.
 */
package com.rsa.cryptoj.provider;

public interface IntArrayProcessor {

    void process( int[] array ) throws SecurityParamException;

}
