package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.PSSParameterSpec;

/**
 * <P>
 * The provider-specific implementation of the PSS parameters
 * </P>
 */
public abstract class AbstractRsaPssParameters
    extends SignatureBase2
{

    /**
     * Algorithm name passed to the base class.
     */
    private static final String ALGORITHM = "RSA"; //$NON-NLS-1$

    /**
     * May be null. clone gives the copy its own spec when it is set.
     */
    PSSParameterSpec pssSpec;

    /**
     * Creates the parameters using the default context.
     */
    public AbstractRsaPssParameters()
    {
        // DefaultRandom.getDefault() is used as the FIPS context.
        this(DefaultRandom.getDefault());
    }

    /**
     * Creates the parameters with the given context.
     * 
     * 
     * @param context
     *            The FIPS context.
     */
    public AbstractRsaPssParameters(FipsContext context)
    {
        // Always passes "RSA" with the flags true and false to the base class.
        super(ALGORITHM, true, false, context);
    }

    /**
     * Creates the parameters with the given digest, signature algorithm
     * and pad scheme.
     * 
     * 
     * @param given
     *            The digest algorithm to use.
     * @param algorithm
     *            The signature algorithm to use.
     * @param padScheme
     *            The pad scheme to use.
     * @param context
     *            The FIPS context.
     */
    public AbstractRsaPssParameters(CurveId given, SignatureAlgorithm algorithm,
                            PadScheme2 padScheme, FipsContext context)
    {
        super(given, algorithm, padScheme, ALGORITHM,
              true, false, context);

    }

    /**
     * Clones this AbstractRsaPssParameters.
     * 
     * 
     * @return A copy of this <code>AbstractRsaPssParameters</code>
     */
    public Object clone()
    {
        try
            {
                AbstractRsaPssParameters copy =
                    (AbstractRsaPssParameters) super.clone();
                if (this.pssSpec != null)
                {
                    // The copy gets a separate spec, so changing one object's spec does not affect
                    // the other.
                    copy.pssSpec = (PSSParameterSpec) this.pssSpec.clone();
                }
                return copy;
            }
        catch (CloneNotSupportedException cnse)
            {
                // Rethrown as Error, without the original exception as cause.
                throw new Error("Object.clone() unexpectedly threw " //$NON-NLS-1$
                                + "CloneNotSupportedException."); //$NON-NLS-1$
            }
    }

    /**
     * Resets the state of the provider.
     */
    void reset()
    {
        // Only delegates. pssSpec is not cleared here.
        super.reset();
    }
}
