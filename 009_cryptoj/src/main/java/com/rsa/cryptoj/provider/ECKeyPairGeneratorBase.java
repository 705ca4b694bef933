package com.rsa.cryptoj.provider;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.NoSuchPaddingException;

import com.rsa.jsafe.provider.ECIESParameterSpec;

/**
 * The ECIES cipher that takes shared data (the base of ECKeyPairGenerator3, which builds the engine
 * as ECAESCipher does): an ECIESParameterSpec's shared data 1 and 2 (curveA, curveB) go to the
 * ECIES engine (paramSpec, the base's engine2) with its two digests (pointA, pointB) and its key
 * agreement when initialize builds the engine. A new spec drops the engine, so the next init builds
 * it again with the new shared data.
 */
public abstract class ECKeyPairGeneratorBase extends AbstractBlockCipher {

    protected byte[] curveA;
    protected byte[] curveB;
    protected CipherEngine7 pointA;
    protected CipherEngine7 pointB;
    protected CipherEngine6 paramSpec;
    private ECIESParameterSpec spec;

    public ECKeyPairGeneratorBase(String algorithm, EciesScheme scheme, FipsContext context) {
        super(algorithm, scheme, context);
        paramSpec = engine2;
    }

    /** Builds the engine: the shared data, the digests and the key agreement on paramSpec. */
    protected abstract void initialize();

    protected void createEngine() {
        initialize();
    }

    /** A null spec keeps the shared data set before (engineInit with AlgorithmParameters passes one). */
    protected void initSpec(AlgorithmParameterSpec params) throws InvalidAlgorithmParameterException {
        if (params == null) {
            return;
        }
        if (!(params instanceof ECIESParameterSpec)) {
            throw new InvalidAlgorithmParameterException("Expected an ECIESParameterSpec.");
        }
        spec = (ECIESParameterSpec) params;
        curveA = spec.getSharedData1();
        curveB = spec.getSharedData2();
        release();
    }

    protected void initParameters(AlgorithmParameters params) throws InvalidAlgorithmParameterException {
        if (params == null) {
            return;
        }
        try {
            initSpec(params.getParameterSpec(ECIESParameterSpec.class));
        } catch (InvalidParameterSpecException e) {
            throw new InvalidAlgorithmParameterException(e.getMessage());
        }
    }

    /** The ECIES parameters of the spec given, or null when none was. */
    protected AlgorithmParameters engineGetParameters() {
        if (spec == null) {
            return null;
        }
        try {
            AlgorithmParameters parameters =
                AlgorithmParameters.getInstance("ECIES", ProviderFactory2.getProvider(context));
            parameters.init(spec);
            return parameters;
        } catch (Exception e) {
            return null;
        }
    }

    /** ECIES has no modes. */
    protected void engineSetMode(String mode) throws NoSuchAlgorithmException {
        throw new NoSuchAlgorithmException("Invalid transformation string");
    }

    /** ECIES has no padding. */
    protected void engineSetPadding(String padding) throws NoSuchPaddingException {
        throw new NoSuchPaddingException("Invalid transformation string.");
    }
}
