package com.rsa.cryptoj.registry;

import java.security.InvalidAlgorithmParameterException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;

/**
 * This class is used as a base class for ECAlgorithmParameters that also
 * accept the java.security.spec EC parameter specs, converting them to
 * the provider's own spec types.
 */
public abstract class ECSpecAdapterBase extends ECAlgorithmParameters
{

    public ECSpecAdapterBase(DigestAlgorithm primaryType,
                             SignatureContext ctx)
    {
        super(primaryType, ctx);
    }

    protected ParamSpec encodeParameters(AlgorithmParameterSpec params)
            throws InvalidAlgorithmParameterException
    {
        // Any other spec, including null, passes through unchanged to the inherited checks.
        AlgorithmParameterSpec oldParams = params;

        // The java.security EC specs are wrapped in adapters before the inherited encoding runs.
        // Without this they would reach the superclass as unknown spec types.
        if (params instanceof ECParameterSpec) {
            oldParams = new ECParameterSpecAdapter((ECParameterSpec) params);
        }
        else if (params instanceof ECGenParameterSpec) {
            oldParams = new ECGenParameterSpecAdapter((ECGenParameterSpec) params);
        }

        return super.encodeParameters(oldParams);
    }
}
