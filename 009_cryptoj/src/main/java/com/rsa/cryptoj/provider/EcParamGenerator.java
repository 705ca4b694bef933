/*
 * Parameter generator for the "EC" algorithm. engineInit takes one of three inputs: an EmptySpec
 * clears the engine, an ECGenParameterSpec goes to the superclass, and an ECParameterSpec is
 * encoded and loaded into a new engine. For generation, generateParams turns a dash-separated name
 * such as "generate-256-prime-0" into an int array. defaultSpec reads the current engine back out
 * as a parameter spec.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.ec.ECGenParameterSpec;
import com.rsa.jsafe.provider.ec.ECParameterSpec;

import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.StringTokenizer;

/**
 * The EC Parameter Generator.
 */
public class EcParamGenerator
    extends ParamGeneratorBase
{
    private static final String ERR_NULL_SPEC =
        "Algorithm parameter spec cannot be null.";
    private static final String ERR_ILLEGAL_GEN_SPEC =
        "Illegal parameter generation spec string.";
    private static final String EC_PARAMETERS = "ECParameters";

    /**
     * Constructor using the default random number generator.
     *
     */
    public EcParamGenerator ()
    {
        // Delegates to the FipsContext constructor with the default context.
        this (DefaultRandom.getDefault());
    }

    /**
     * Constructor using the specified random number generator.
     *
     *
     * @param fipsContext the random number generator to use.
     */
    public EcParamGenerator (FipsContext fipsContext)
    {
        super ("EC", fipsContext);
    }

    protected ECParamSet createEngine ()
    {
        // Uses the inherited context, which the constructor supplied, to pick the EC
        // implementation.
        return ImplementationSelector2.forSpec (KeyAlgorithm.EC)
            .createInstance( context);
    }

    protected void initEngine ()
    {
// Nothing.
    }

    protected AlgorithmParameterSpec defaultSpec ()
    {
        // engine must be an ECDomainParameters at this point, or the cast fails.
        return EcAlgorithmParameters.fromJsafeParams
            (( ECDomainParameters)engine);
    }

    protected void engineInit (AlgorithmParameterSpec spec, SecureRandom random)
        throws InvalidAlgorithmParameterException
    {
        if (spec == null)
            throw new InvalidAlgorithmParameterException (ERR_NULL_SPEC);
        // An EmptySpec resets the generator instead of configuring it.
        if (spec instanceof EmptySpec) {
            wipeEngine ();
        } else {
            if (spec instanceof ECGenParameterSpec)
                super.engineInit (spec, random);
            else if (spec instanceof ECParameterSpec)
            {
                ECParameterSpec ecparo = ( ECParameterSpec) spec;

                // An explicit curve is not generated. Its encoding is loaded into a fresh engine
                // under the "ECParameters" name.
                byte[][] encodedParameters =
                    EcAlgorithmParameters.encodeCurve (ecparo);

                engine = createEngine ();
                engine.setEncoded (EC_PARAMETERS, encodedParameters);
            }
            else
                throw new InvalidAlgorithmParameterException
                    ("Parameter spec not EC.");
        }
    }

    /**
     * Parses a "generate-..." spec string of five to seven dash-separated
     * tokens into the generation parameters.
     */

    protected int[] generateParams (
        AlgorithmParameterSpec spec,
        int explicitSize,
        SecureRandom random
        )
        throws InvalidAlgorithmParameterException
    {
        // A positive explicit size skips parsing and returns a one-element array.
        if (explicitSize > 0)
            return new int[] {explicitSize};

        if (spec == null)
            throw new InvalidAlgorithmParameterException (ERR_NULL_SPEC);

        // Chop the spec string into subparts.
        String[] tokens = splitSpec
            (((ECGenParameterSpec)spec).getName ());
            
        // Token layout: "generate", size, field type, method, a fifth number, and optionally a
        // sixth and seventh. A spec that is not an ECGenParameterSpec fails the cast above with
        // ClassCastException.
        if (tokens.length < 5 || tokens.length > 7)
            throw new InvalidAlgorithmParameterException
                (ERR_ILLEGAL_GEN_SPEC);

        if (!"generate".equalsIgnoreCase (tokens[0]))
            throw new InvalidAlgorithmParameterException
                (ERR_ILLEGAL_GEN_SPEC);

        // Slots 4 and 5 default to 0. For example, "generate-163-binary-3-2" gives {163, 1, 3, 2,
        // 0, 0}.
        int[] ret = new int[6];
        try
        {
            // Parse the size.
            
            ret[0] = Integer.parseInt (tokens[1]);
        }
        catch (NumberFormatException e)
        {
            throw new InvalidAlgorithmParameterException
                (ERR_ILLEGAL_GEN_SPEC, e);
        }
        
        //
        // Parse the field type.
        //
        
        if ("prime".equalsIgnoreCase (tokens[2]))
            ret[1] = 0;
        else if ("binary".equalsIgnoreCase (tokens[2]))
            ret[1] = 1;
        else if ("onb".equalsIgnoreCase (tokens[2]))
            ret[1] = 2;
        else
            throw new InvalidAlgorithmParameterException
                (ERR_ILLEGAL_GEN_SPEC);

        //
        // Parse the generation method; only 0 and 3 are accepted.
        //
        
        try
        {
            ret[2] = Integer.parseInt (tokens[3]);
        }
        catch (NumberFormatException e)
        {
            throw new InvalidAlgorithmParameterException
                (ERR_ILLEGAL_GEN_SPEC, e);
        }

        // Only methods 0 and 3 pass this check.
        if ((ret[2] != 0) && (ret[2] != 3))
            throw new InvalidAlgorithmParameterException
                ("Verifiable curves not supported yet.");

        //
        // Parse the fifth token.
        //

        try
        {
            ret[3] = Integer.parseInt (tokens[4]);
        }
        catch (NumberFormatException e)
        {
            throw new InvalidAlgorithmParameterException
                (ERR_ILLEGAL_GEN_SPEC, e);
        }

        //
        // Parse the optional sixth and seventh tokens.
        //
        
        int temp;
        // A sixth token fills ret[4], and a seventh fills ret[5]. Each must parse as an int.
        if (tokens.length >= 6) try
        {
            temp = Integer.parseInt (tokens[5]);
        }
        catch (NumberFormatException e)
        {
            throw new InvalidAlgorithmParameterException
                (ERR_ILLEGAL_GEN_SPEC, e);
        }
        else
            temp = 0;

        ret[4] = temp;
        
        temp = 0;

        if (tokens.length == 7) try
        {
            temp = Integer.parseInt (tokens[6]);
        }
        catch (NumberFormatException e)
        {
            throw new InvalidAlgorithmParameterException
                (ERR_ILLEGAL_GEN_SPEC, e);
        }
            
        ret[5] = temp;
        
        return ret;
    }

    private String[] splitSpec (String spec)
    {
        // StringTokenizer skips empty tokens, so "generate--256" yields the same tokens as
        // "generate-256".
        StringTokenizer st = new StringTokenizer (spec, "-");
        String[] tokens = new String[st.countTokens ()];
        int a = 0;
        while (st.hasMoreTokens ())
            tokens[a++] = st.nextToken ();

        return tokens;
    }

    void wipeEngine ()
    {
        super.wipeEngine();
    }
}
