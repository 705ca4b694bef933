package com.rsa.cryptoj.provider;

/**
 * What DhParamsCodec decodes a DH AlgorithmIdentifier into: the prime, the base, a bit length (-1:
 * unknown) and the private value length, if present, each from its place in the decoded buffer.
 */
interface DhParameterHolder {

    void setParameters(byte[] p, int pOffset, int pLength, byte[] g, int gOffset, int gLength, int bits,
            boolean lPresent, byte[] l, int lOffset, int lLength) throws SecurityParamException;
}
