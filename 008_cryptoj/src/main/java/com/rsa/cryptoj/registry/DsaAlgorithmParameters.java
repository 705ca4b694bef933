/*
 * Encodes a DSAParameterSpec's p, q and g for the DSA algorithm-parameters service. Each number
 * goes through BigNumberCodec into its own byte array. The three arrays, in that order, are stored
 * under the "DSAParameters" key of a params object made for the inherited context.
 */
package com.rsa.cryptoj.registry;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.DSAParameterSpec;

public class DsaAlgorithmParameters extends AbstractAlgorithmParameters{

    /**
     * Uses ContextFactory's default context.
     */
    public DsaAlgorithmParameters() {
        this(ContextFactory.defaultContext());
    }

    public DsaAlgorithmParameters(SignatureContext ctx) {
        super(AlgorithmType.DSA, AlgorithmFamily.DEFAULT, AlgorithmMode.DEFAULT, "DSA", true, true, ctx);
    }

    public DsaAlgorithmParameters(SignatureContext ctx, ToolkitMode mode) {
        super(AlgorithmType.DSA, AlgorithmFamily.DEFAULT, AlgorithmMode.DEFAULT, "DSA", true, true, mode, ctx);
    }

    protected EncodedParams encodeParams(AlgorithmParameterSpec sp) throws InvalidAlgorithmParameterException {
        // A null spec yields null rather than an error.
        if (sp == null)
            return null;

        if (!(sp instanceof DSAParameterSpec))
            throw new InvalidAlgorithmParameterException("Parameter Spec did not contain DSA parameters.");

        try {
            BigInteger p = ((DSAParameterSpec) sp).getP();
            BigInteger q = ((DSAParameterSpec) sp).getQ();
            BigInteger g = ((DSAParameterSpec) sp).getG();
            byte[] pBytes = BigNumberCodec.encode(p);
            byte[] qBytes = BigNumberCodec.encode(q);
            byte[] gBytes = BigNumberCodec.encode(g);
            byte[][] temp = new byte[][]{pBytes, qBytes, gBytes};

            // The params object is made only after all three values are encoded, so an encoding
            // failure never reaches this call.
            EncodedParams result = ProviderSelector.select(ProviderRequest.DEFAULT).createParams(context);
            result.set("DSAParameters", temp);
            return result;
        } catch (ToolkitException e) {
            // Toolkit failures during encoding or storage surface as this exception, and the
            // original message is dropped.
            throw new InvalidAlgorithmParameterException("Invalid DSA parameters.");
        }
    }
}
