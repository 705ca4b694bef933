/*
 * Contract for an engine set up through int-array parameters and a digest, which writes processed
 * input bytes into a bounded output range.
 */
package com.rsa.cryptoj.provider;

public interface ParameterizedEngine extends IntArrayProcessor, Copyable, KeyHolder {


    void setParameters(int applyChanges[]) throws SecurityParamException;

    int[] getParameters();

    void setDigest(DigestEngine digest);

    String getName();

    void process(byte[] out, int outOffset, int outLen, byte[] in, int inOffset,
            int inLen)
            throws InvalidDataException;
    
}
