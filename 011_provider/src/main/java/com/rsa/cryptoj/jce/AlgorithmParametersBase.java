package com.rsa.cryptoj.jce;

import java.security.AlgorithmParametersSpi;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.spec.IvParameterSpec;

/**
 * Base of the algorithm parameters held as the bytes a cipher takes as its IV (CcmParameters): an
 * IvParameterSpec gives and takes the bytes as they are, and so does the encoding.
 */
public abstract class AlgorithmParametersBase extends AlgorithmParametersSpi {

    protected byte[] paramBytes;

    @Override
    protected AlgorithmParameterSpec engineGetParameterSpec(Class specClass) throws InvalidParameterSpecException {
        if (specClass == IvParameterSpec.class) {
            return new IvParameterSpec(paramBytes);
        }
        throw new InvalidParameterSpecException("Could not build an AlgorithmParameterSpec.");
    }

    @Override
    protected void engineInit(AlgorithmParameterSpec spec) throws InvalidParameterSpecException {
        if (!(spec instanceof IvParameterSpec)) {
            throw new InvalidParameterSpecException("Invalid AlgorithmParameterSpec.");
        }
        paramBytes = ((IvParameterSpec) spec).getIV();
    }

    @Override
    protected void engineInit(byte[] params) {
        paramBytes = params.clone();
    }

    @Override
    protected void engineInit(byte[] params, String format) {
        engineInit(params);
    }

    @Override
    protected byte[] engineGetEncoded() {
        return paramBytes.clone();
    }

    @Override
    protected byte[] engineGetEncoded(String format) {
        return engineGetEncoded();
    }
}
