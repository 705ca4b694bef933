package com.rsa.cryptoj.provider;

/**
 * This class implements the ECDSA signature engine.
 */
public class EcdsaParams extends AbstractCipherEngine2
{
    /**
     * Creates a new ECDSA engine.
     */
    public EcdsaParams()
    {
        // All signing work is done by this engine instance.
        engine = new EcdsaSignerEngine();
    }


    /**
     * Accepts no parameters.
     * @param params the parameters to set
     * @throws SecurityParamException if any parameters are given
     */
    public void process(int [] params)
        throws SecurityParamException
    {
        // null and an empty array are both accepted as "no parameters".
        if ((params != null) && (params.length != 0))
        {
            throw new SecurityParamException("Incorrect number of parameters: expected none.");
        }
    }


    /**
     * Returns the sizes of the parameters.
     * @return an array containing zero elements
     */
    public int [] getSizes()
    {
        return new int [0];
    }


    /**
     * @return the algorithm ID
     */
    public AlgorithmBase getSpec()
    {
        return SignatureAlgorithm.ECDSA;
    }

    /**
     * Returns the name of the algorithm implemented by this engine.
     * @return the algorithm name
     */
    public String getName()
    {
        return "ECDSA";
    }

    /**
     * Returns the modes this engine is approved in.
     * @return the approval mask
     */
    public long getCapabilities()
    {
        return 1;
    }

    //Only the listed digests are permitted
    public boolean supportsKey(CipherEngine7 key)
    {
        // Only digests whose algorithm name exactly matches an entry in the list below are
        // accepted; the match is case-sensitive.
        if (key == null)
        {
            return false;
        }

        String [] digestTypes =
        {
            "SHA1", "SHA224", "SHA256", "SHA384", "SHA512", "NoDigest",
        };

        String name = key.getName();
        for (int i = 0; i < digestTypes.length; i++)
        {
            if (name.equals(digestTypes[i]))
            {
                return true;
            }
        }

        return false;
    }


    public boolean supportsParams(BlockTransform3 tc)
    {
        if(tc == null)
        {
            return false;
        }
        // Only the no-padding transform is accepted, compared by identity.
        return tc.getAlgorithmSpec() == PadScheme2.NO_PAD;
    }
}
