/*
 * Produces Diffie-Hellman parameters for the inherited key-pair generator, either by encoding a
 * caller's DHParameterSpec or by generating new ones. generateParams takes the first path whenever
 * a spec is given, packing P, G and L into a HashParamSet under the name DHParameters. Otherwise
 * it sizes, seeds and runs a fresh HashParamSet. An InvalidStateException on either path becomes
 * an InvalidAlgorithmParameterException with the same fixed message.
 */
package com.rsa.cryptoj.provider;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.DHParameterSpec;

public class DhParameterGenerator extends KeyPairGeneratorBase {
    private static final String INVALID_PARAM_MESSAGE =
        "Invalid DH parameter generating parameter.";

    /**
     * Uses DefaultRandom.getDefault() as the context.
     */
    public DhParameterGenerator() {
        this( DefaultRandom.getDefault() );
    }

    public DhParameterGenerator( FipsContext context ) {
        super( Algorithms.DH, context );
    }

    protected ECParamSet generateParams( AlgorithmParameterSpec spec, int size,
            SecureRandom rnd ) throws InvalidAlgorithmParameterException {
        ECParamSet parameters = null;
        byte[][] encodedParameters = null;
        byte[] derL = null;

        if (spec != null) {
            // Any non-null spec other than DHParameterSpec is refused before anything is encoded.
            if (!(spec instanceof  DHParameterSpec)) {
                throw new InvalidAlgorithmParameterException(
                    "Unknown parameter spec.");
            }

            try {
                BigInteger bigP = ((DHParameterSpec) spec).getP();
                BigInteger bigG = ((DHParameterSpec) spec).getG();
                int bigL = ((DHParameterSpec) spec).getL();
                byte[] derP = BigIntegerCodec.encode(bigP);
                byte[] derG = BigIntegerCodec.encode(bigG);
                // An L of 0 falls back to the bit length of P.
                if (bigL == 0) {
                    bigL = bigP.bitLength();
                }
                // L is stored as four bytes, most significant first. The loop fills index 3 with
                // the low byte and shifts by 8 more for each earlier index, so an L of 2048 gives
                // 00 00 08 00.
                derL = new byte[4];
                int i = derL.length - 1;
                int j = 0;
                while (i >= 0) {
                    derL[i] = (byte) (bigL >>> j);
                    i -= 1;
                    j += 8;
                }
                encodedParameters = new byte[][] {derP, derG, derL};
                parameters = new HashParamSet();
                parameters.setEncoded("DHParameters", encodedParameters);
                return parameters;
            } catch (InvalidStateException ise1) {
                throw new InvalidAlgorithmParameterException(INVALID_PARAM_MESSAGE);
            }
        }

        try {
            // The default candidate sizes are 1024 and 1016. A positive size replaces them with
            // size and size - 8, so 2048 gives 2048 and 2040.
            int[] sizes = new int[] {1024, 1016};
            if (size > 0) {
                sizes[0] = size;
                sizes[1] = size - 8;
            }
            // Without a caller random, a FIPS186 general random engine is created; otherwise the
            // caller's SecureRandom is wrapped. Either way the result goes into the inherited
            // random field before initParams reads it.
            if (rnd == null) {
                random = EngineFactory.getInstance(
                    RandomAlgorithm.FIPS186_GENERAL_RANDOM, ImplementationType.JAVA).create(
                        provider);
            }
            else {
                random = EngineFactory.wrapRandom(rnd, provider);
            }
            parameters = new HashParamSet();
            parameters.initParams( sizes, random );
            parameters.generate();
        } catch (InvalidStateException ise2) {
            throw new InvalidAlgorithmParameterException(INVALID_PARAM_MESSAGE);
        }

        return parameters;
    }

    /**
     * Returns null for every spec and size.
     */
    protected int[] createParamIndices( AlgorithmParameterSpec spec, int size )
            throws InvalidAlgorithmParameterException {
        return null;
    }

    void clearKeyGenerator() {
        super.clearKeyGenerator();
    }
}
