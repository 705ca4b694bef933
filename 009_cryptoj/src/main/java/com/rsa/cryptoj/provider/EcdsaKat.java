/*
 * Base for an ECDSA known-answer test: supportsMode runs the subclass's key generation, signing
 * and verification hooks in that order for the given index. It turns any failure into a
 * SecurityException and always calls reset afterwards. The test data is a static table of byte
 * arrays, decoded once when the class is initialised.
 */
package com.rsa.cryptoj.provider;

/**
 * Known-answer test base for ECDSA.
 *
 */
public abstract class EcdsaKat extends KatTestBase
{
    protected static final String ALGORITHM_ERROR = "ECDSA KAT failed";
    protected static final String ALGORITHM_NAME = "ECDSA";

    protected static final int STEP_KEY_PAIR = 0;
    protected static final int STEP_SIGN = 1;
    protected static final int STEP_VERIFY = 2;
    protected static final int STEP_EXTRA = 3;
    protected static final int STEP_COUNT = 4;

    /**
     * One row per curve, each holding five byte arrays; fromHexString drops spaces, pads an odd
     * digit count with a leading 0 and returns null on a non-hex digit, so these strings must stay
     * pure hex.
     */
    protected static final byte[][][] vectors =
    {
         // P-256

         { ByteUtil.fromHexString(
           "3059301306072a8648ce3d020106082a8648ce3d03010703420004" +
           "ff1b8f9ddc2d66a64a71ca8b158d64842324b89f4d931ba0af40ad" +
           "0da8f4933a19b750e9d916fe12e16a34a2d9d3e8e7defe80cb857e" +
           "523ae396dcf8906bea00" ),

           ByteUtil.fromHexString(
           "c7b28ca02e13e656000324b9bf4fe6b82ff646d753466978974353" +
           "594f48005f60f1b0923d37826816dd44464c0c8a44273afd31cb50" +
           "f6d7680b4c7fb2a26ab891aaa4551937cbb5bc45fe47be56c44cea" +
           "5c58df84d844337e44311deeaffed2c0a70ff1a85be8c45b01fac3" +
           "ff76bc59e024feeb64297b1741b6ad39edb4e534" ),

           ByteUtil.fromHexString(
           "304502200649da21358a362d1621d8c24814afc74d5e7a8281baf8" +
           "9f64507e80e0e0b4eb022100bc33d13e6c1c45afd19a8d9751" +
           "74d2484e3825960a7153d2d60878f29681ba56" ),

           ByteUtil.fromHexString(
           "3041020100301306072a8648ce3d020106082a8648ce3d03010704" +
           "2730250201010420c874a11fee76f9a48f2c1759dec93fb950ccd5" +
           "8cb8183c6297079b0cca46e580" ),

           ByteUtil.fromHexString(
           "3059301306072a8648ce3d020106082a8648ce3d03010703420004" +
           "061cc79ca680720d2fe7bd7db037315d24eebe2f2e338a3d9ae3d7" +
           "2fdaf2b65984f332cc02a4c0050701624cb012a33ebb589cab40cb" +
           "46a98a45ea136e88308e" )

         },

    };

    public EcdsaKat()
    {
        // vectors.length counts rows, not arrays, so this passes 1 for the single row above.
        super( AlgorithmId.ECDSA, vectors.length );
    }

    protected abstract void keyGenTest( int k ) throws Exception;

    protected abstract void verifyTest( int k ) throws Exception;

    protected abstract void signTest( int m ) throws Exception;

    protected abstract void reset();

    public boolean supportsMode( int mode )
    {
        boolean result = true;

        try
        {
            // Each hook runs only if the previous one returned normally.
            keyGenTest( mode );
            signTest( mode );
            verifyTest( mode );
        }
        catch ( Throwable th )
        {
            // Catching Throwable also converts Errors; only th.toString() survives, with no cause
            // attached, so the original stack trace is lost.
            throw new SecurityException( th.toString() );
        }
        finally
        {
            // The finally block runs reset whichever way the hooks end.
            reset();
        }

        // A normal return is always true; failure is reported only by the exception above.
        return result;
    }
}
