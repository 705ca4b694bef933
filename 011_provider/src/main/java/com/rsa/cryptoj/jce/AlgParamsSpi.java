/*
 * Subclasses supply the DER codec and the name, and each JCA entry point delegates to them. Both
 * init forms pass the bytes to decodeBER, both encoding forms return encodeDER, and toString gives
 * the algorithm name.
 */
package com.rsa.cryptoj.jce;

import java.io.IOException;
import java.security.AlgorithmParametersSpi;

/**
 * Base of the algorithm parameters that carry a DER encoding of their own (DHAlgParameters).
 */
public abstract class AlgParamsSpi extends AlgorithmParametersSpi {

    protected abstract String getAlgorithmName();

    abstract byte[] encodeDER();

    abstract void decodeBER(byte[] encoded) throws IOException;

    @Override
    protected void engineInit(byte[] params) throws IOException {
        decodeBER(params);
    }

    @Override
    protected void engineInit(byte[] params, String format) throws IOException {
        // The format name is never consulted, so every format is decoded as BER.
        decodeBER(params);
    }

    @Override
    protected byte[] engineGetEncoded() {
        return encodeDER();
    }

    @Override
    protected byte[] engineGetEncoded(String format) {
        // As with init, the requested format is ignored and DER is returned.
        return encodeDER();
    }

    @Override
    protected String engineToString() {
        return getAlgorithmName();
    }
}
