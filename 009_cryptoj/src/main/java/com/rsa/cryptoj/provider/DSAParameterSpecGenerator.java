/*
 * DSA signature class built on SignatureBase2 with no padding, whose digest the constructor
 * chooses. Without an argument it uses SHA1. createParams turns an optional DSAParameterSpec into
 * a DSA parameter set, in the same way DSAParameterGenerator handles a given spec.
 */
package com.rsa.cryptoj.provider;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.DSAParameterSpec;

public class DSAParameterSpecGenerator extends SignatureBase2
{
    public DSAParameterSpecGenerator()
    {
        this(DefaultRandom.getDefault());
    }

    public DSAParameterSpecGenerator(final FipsContext context)
    {
        // The default constructors end here, binding DSA to SHA1.
        this(CurveId.SHA1, context);
    }

    /**
     * DSA over the given digest; DSAEngine and DSAKeyEngine extend this class, the DSA SPI they take
     * their name from.
     */
    public DSAParameterSpecGenerator(final CurveId digest, final FipsContext context)
    {
        super(digest, SignatureAlgorithm.DSA, PadScheme2.NO_PAD, "DSA", true, true, context);
    }

    @Override
    protected ECParamSet createParams(final AlgorithmParameterSpec spec) throws InvalidAlgorithmParameterException
    {
        // Parameters are optional.
        if (spec == null)
        {
            // A null spec yields null, so signing goes on with no explicit parameters.
            return null;
        }
        // Only DSAParameterSpec is accepted; any other spec type is refused.
        if (!(spec instanceof DSAParameterSpec))
        {
            throw new InvalidAlgorithmParameterException("Parameter Spec did not contain DSA parameters.");
        }
        try
        {
            final BigInteger p = ((DSAParameterSpec) spec).getP();
            final BigInteger q = ((DSAParameterSpec) spec).getQ();
            final BigInteger g = ((DSAParameterSpec) spec).getG();

            // p, q and g are encoded in that order and loaded as "DSAParameters" into a parameter
            // set from ImplementationSelector2.
            final byte[] pBytes = BigIntegerCodec.toBytes(p);
            final byte[] qBytes = BigIntegerCodec.toBytes(q);
            final byte[] gBytes = BigIntegerCodec.toBytes(g);

            final byte[][] tbs = new byte[][]{pBytes, qBytes, gBytes};

            ECParamSet parameters = ImplementationSelector2.forSpec(KeyAlgorithm.DSA).createInstance(provider);
            parameters.setEncoded("DSAParameters", tbs);
            return parameters;
        }
        catch (CryptoRuntimeException cre)
        {
            // Conversion or decoding failures surface as the checked exception that callers of
            // createParams expect.
            throw new InvalidAlgorithmParameterException("Invalid DSA parameters.");
        }
    }
}
