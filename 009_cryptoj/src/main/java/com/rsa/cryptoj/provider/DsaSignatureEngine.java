package com.rsa.cryptoj.provider;

/**
 * Wrapper of DSA signature algorithm.
 */
public class DsaSignatureEngine extends AbstractCipherEngine2
{
    protected static final int LENGTH_20 = 20;

    protected static final int LENGTH_40 = 40;

    protected static final int LENGTH_48 = 48;

    /**
     * Creates an uninitialized DSAEngine.
     */
    public DsaSignatureEngine()
    {
        engine = new DsaSignatureSpi();
    }

    /**
     * Creates an initialized DSAEngine.
     *
     * @param sizes no sizes are needed.
     * @throws SecurityParamException if invalid sizes supplied.
     */
    public DsaSignatureEngine(int[] sizes) throws SecurityParamException
    {
        // The SPI must exist before process runs, so this() comes first.
        this();
        process(sizes);
    }

    /**
     * Process the engine parameters.
     *
     * @param sizes no sizes are needed for DSA.
     * @throws SecurityParamException if the length of parameters is wrong.
     */
    public void process(int[] sizes) throws SecurityParamException
    {
        // A null or empty array is accepted; any non-empty array is rejected.
        if ((sizes == null) || (sizes.length == 0)) {
            return;
        }
        throw new SecurityParamException("Incorrect number of instantiation parameters: expected none.");
    }

    /**
     * Get the instantiation parameter sizes.
     *
     * @return parameter sizes
     */
    public int[] getSizes()
    {
        // A fresh empty array on each call, matching the rule that DSA takes no sizes.
        return new int[0];
    }

    /**
     * Get the algorithm spec for this engine.
     *
     * @return the DSA signature algorithm identifier object
     */

    public AlgorithmBase getSpec()
    {
        return SignatureAlgorithm.DSA;
    }

    /**
     * Get this engine's algorithm name.
     *
     * @return "DSA"
     */

    public String getName()
    {
        return "DSA";
    }

    /**
     * The maximum length of a message that can be processed by this engine.
     *
     * @return maximum length
     */

    public long getCapabilities()
    {
        return 1;
    }

    /**
     * Determine whether or not a given digest is supported by DSA.
     *
     * @param digest digest that is being tested
     * @return true if the digest is supported, false if not
     */

    public boolean supportsKey(CipherEngine7 digest)
    {
        if (digest == null) {
            return false;
        }
        // Only the exact, case-sensitive names "SHA1" and "NoDigest" are accepted.
        return digest.getName().equals("SHA1") || digest.getName().equals("NoDigest");
    }

    /**
     * Determine whether or not a PadScheme algorithm is supported by DSA.
     *
     * @param padding pad algorithm that is being tested
     * @return true if the pad algorithm is supported, false if not
     */

    public boolean supportsParams(BlockTransform3 padding)
    {
        if (padding == null) {
            return false;
        }
        // Only the exact name "NoPad" is accepted; a null padding is rejected.
        return padding.getName().equals("NoPad");
    }

    /**
     * Configure digest and padding.
     *
     * @param digest digest to be configured
     * @param padding padding to be configured
     * @return error message -- null for success
     */
    protected String configureDigest(CipherEngine7 digest, BlockTransform3 padding)
    {

        // A failure in the SPI becomes a message instead of an exception; null means success.
        try {
            engine.configure(digest, padding);

        } catch (ProviderException2 e) {
            return "Invalid parameters";
        }

        return null;
    }

    /**
     * Resets the engine's internal state.
     */
    protected void resetState()
    {
        // Resetting clears the key held by the wrapped SPI.
        engine.resetKey();
    }
}
