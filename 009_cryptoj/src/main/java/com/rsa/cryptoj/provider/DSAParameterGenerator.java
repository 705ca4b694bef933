/*
 * Produces DSA domain parameters for the KeyPairGeneratorBase framework. generateParams either
 * wraps caller-supplied p, q and g into a parameter set, or generates fresh parameters of a
 * requested size. Both paths get the parameter object from ImplementationSelector2 for
 * KeyAlgorithm.DSA. Both turn a CryptoRuntimeException into an InvalidAlgorithmParameterException.
 * The generating path also stores its random source in the inherited random field.
 */
package com.rsa.cryptoj.provider;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.DSAParameterSpec;

/**
 * This class represents the framework's linking mechanism for the DSA
 * parameter generation.
 */
public class DSAParameterGenerator extends KeyPairGeneratorBase
{
    /**
     * Shared by both catch blocks, so a bad spec and a failed generation report the same text.
     */
    private static final String INVALID_PARAM_MESSAGE = "Invalid DSA parameter generating parameter.";

    public DSAParameterGenerator()
    {
        this(DefaultRandom.getDefault());
    }

    /**
     * @param context The context used by the factory.
     */
    public DSAParameterGenerator(final FipsContext context)
    {
        super(Algorithms.DSA, context);
    }

    /**
     * Generates DSA parameters from the given parameter specification or,
     * without one, from the key size and random source.
     *
     * @param spec The algorithm parameter specification.
     * @param n The suggested key size.
     * @param random The source of random data.
     *
     * @return Requested DSA parameters.
     */
    @Override
    protected ECParamSet generateParams(final AlgorithmParameterSpec spec,
        final int n,
        final SecureRandom random) throws InvalidAlgorithmParameterException
    {
        // A non-null spec means use these exact parameters, and then n and random are ignored.
        if (spec != null)
        {
            // Any spec type other than DSAParameterSpec is refused before anything is converted.
            if (!(spec instanceof DSAParameterSpec))
            {
                throw new InvalidAlgorithmParameterException("Unknown parameter spec." );
            }

            try
            {
                final BigInteger p = ((DSAParameterSpec) spec).getP();
                final BigInteger q = ((DSAParameterSpec) spec).getQ();
                final BigInteger g = ((DSAParameterSpec) spec).getG();

                // The values are turned into byte arrays in p, q, g order, the order the
                // "DSAParameters" encoding is given them below.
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
                throw new InvalidAlgorithmParameterException(INVALID_PARAM_MESSAGE);
            }
        }
        else
        {
            try
            {
                // Held in an int array because initParams takes one. A key size of zero or less
                // keeps the 1024 default. For example, n = 0 gives 1024 and n = 2048 gives 2048.
                int[] n2 = new int[]{1024};
                if (n > 0)
                {
                    n2[0] = n;
                }
                // Without a caller random source, the Java FIPS186 general random engine is
                // created. Either way the result is kept in this.random, which replaces any
                // earlier source.
                if (random == null)
                {
                    this.random = EngineFactory.getInstance(RandomAlgorithm.FIPS186_GENERAL_RANDOM, ImplementationType.JAVA).
                        create(provider);
                }
                else
                {
                    this.random = EngineFactory.wrapRandom(random, provider);
                }

                ECParamSet parameters = ImplementationSelector2.forSpec(KeyAlgorithm.DSA).createInstance(provider);
                // initParams has to run before generate, which then fills the parameter set using
                // the size and random source.
                parameters.initParams(n2, this.random);
                parameters.generate();

                return parameters;
            }
            catch (CryptoRuntimeException cre)
            {
                throw new InvalidAlgorithmParameterException(INVALID_PARAM_MESSAGE);
            }
        }
    }

    /**
     * No parameter sizes are defined here.
     */
    @Override
    protected int[] createParamIndices(final AlgorithmParameterSpec spec,
        final int n) throws InvalidAlgorithmParameterException
    {
        // Returning null here means no parameter indices are supplied for any spec or size.
        return null;
    }

    @Override
    void clearKeyGenerator()
    {
        // Only delegates. Nothing else is cleared at this level.
        super.clearKeyGenerator();
    }
}
