package com.rsa.cryptoj.provider;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.DSAParameterSpec;

/**
 * The DSA AlgorithmParameterGenerator SPI, the base of its wrappers DefaultParameterGenerator and
 * ParameterGenerator2; like DH's (Sha224Base), over the DSA parameters object ({prime bits}; 1024 by
 * default).
 */
public class ParameterGeneratorBase extends ParamGeneratorBase
{
    public ParameterGeneratorBase(FipsContext context)
    {
        super("DSA", context);
    }

    protected ECParamSet createEngine()
    {
        return ImplementationSelector2.forSpec(KeyAlgorithm.DSA).createInstance(this.context);
    }

    protected void initEngine()
    {
        engineInit(1024, new SecureRandom());
    }

    /** p, q and g of the generated parameters, or null when the engine cannot supply them. */
    protected AlgorithmParameterSpec defaultSpec()
    {
        try {
            byte[][] parts = this.engine.getParts("DSAParameters");
            return new DSAParameterSpec(new BigInteger(1, parts[0]), new BigInteger(1, parts[1]),
                new BigInteger(1, parts[2]));
        }
        catch (KeyFormatException e) {
            return null;
        }
    }

    /** {prime size} in bits: the key size, 1024 when none; no generating spec is taken. */
    protected int[] generateParams(AlgorithmParameterSpec spec, int keySize, SecureRandom random)
        throws InvalidAlgorithmParameterException
    {
        if (spec != null) {
            throw new InvalidAlgorithmParameterException("Could not determine the parameter generating parameters.");
        }
        return new int[] { keySize == -1 ? 1024 : keySize };
    }
}
