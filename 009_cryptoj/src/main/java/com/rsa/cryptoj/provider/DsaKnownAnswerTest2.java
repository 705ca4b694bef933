package com.rsa.cryptoj.provider;

public abstract class DsaKnownAnswerTest2 extends KatTestBase {

    protected static final String algorithm = "DSA";
    protected static final int STAGE_ZERO = 0;
    protected static final int STAGE_ONE = 1;
    protected static final int STAGE_TWO = 2;
    protected static final int STAGE_THREE = 3;
    protected static final int STAGE_FOUR = 4;
    protected static final int STAGE_FIVE = 5;
    protected static final int STAGE_SIX = 6;

    /**
     * There is one vector of seven byte arrays, so vectors.length passed to the base is 1.
     * STAGE_ZERO to STAGE_SIX span those seven positions.
     */
    protected static final byte[][][] vectors = {
        {
            ByteUtil.fromHexString("f49d3340f88e05488145288c8cf30562d0a8a5eb00cb3f9de9b4e456d12d55243d6eb363556193c71bb5761118461baaa3c9c5310c6295c5e53b6da65064c49e5fbcb1d55977d9a76b48f73e5374b741231982dd504028e59d66d64e8d6712963120b87be25dab3fe2f569707a33d1e9bd9e040dfcf41ab3e065e0c788233a25"),
            ByteUtil.fromHexString("ea8085ac55e2e81a0c9dc471d66777b0710e4397"),
            ByteUtil.fromHexString("0172f0f3cc5e7723998650de2f766edee5ade62483ec7351e1c291d183e6424b2e7c30c2ac5ef879a5611e75ac7a354f943adf3ec475c82058e9d75c2a05e3ec928abdd0bf2b6217e628c533c0628bcaa5a6cb302a7e701c136c3769e0f89554a267f947075db8d1f4ff5d7868d656a1d8691b621b9e45ebe91bdd79a504d7ca"),
            ByteUtil.fromHexString("1fe531fa0137f7c2f2fac4f4137451654fe70f80"),
            ByteUtil.fromHexString("e2426cddba8b6d2e0e79fd520791718d3bafa8dc3e2f17bb46331ee7b16e26818f4dc3c2f052bfeab2b7f5d87ba3aa3326ae23675c5b35fd68937c64c51294675380d598bf59c954f8b5d57ea9795855d908d0a6e418d43703eb5d738d9ba693d5282085731a238aa59be65ed9d89732c29af312a35d0b848324c7fc4e7ae69b"),
            ByteUtil.fromHexString("3d51cb30b47ed1afbf077c224af7359e2aa38fb6aeea7be777bcbf348ad9a40da4dbef75ce7713643000a56a2a2c1096a11b8a969795471fff94ec90cf0246d256c33c82d0f60252387890ac5daa5399387522e27d8b737570efcf09fab78305fc11999ee38406407d7825300bf9646f97b83ee1875269ae73d550e93481c370"),
            ByteUtil.fromHexString("302e02150094ece6ea9527787c232dd486bf129fa548cf084502150092daa6335aff01a6916dad6d4470b6283e4064e1"),
        }
    };

    /**
     * Prepares the test vector at the given index.
     *
     * @param vectorIndex index into the test vectors
     */
    protected abstract void prepareVector(int vectorIndex) throws Exception;

    /**
     * Runs the signing part of the test for the given vector.
     *
     * @param vectorIndex index into the test vectors
     */
    protected abstract void signVector(int vectorIndex) throws Exception;

    /**
     * Runs the verifying part of the test for the given vector.
     *
     * @param vectorIndex index into the test vectors
     */
    protected abstract void verifyVector(int vectorIndex) throws Exception;

    /**
     * Cleans up after a test run.
     */
    protected abstract void finishTest();

    /**
     * Passes the number of test vectors to the base class.
     */
    public DsaKnownAnswerTest2()
    {
        super(AlgorithmId.DSA, vectors.length);
    }

    /**
     * Implement test method. Failure will be signaled by throwing a SecurityException.
     * Success can be signaled by returning true.
     *
     * @param vectorIndex index into the test vectors
     * @return true if test succeeds.
     */
    @Override
    public boolean supportsMode(int vectorIndex)
    {
        // Steps run in order: prepare, sign, verify. A failure in any step skips the steps after
        // it.
        try
        {
            prepareVector(vectorIndex);

            signVector(vectorIndex);

            verifyVector(vectorIndex);
        }
        catch (Throwable t)
        {
            // Any Throwable, Errors included, becomes a SecurityException that carries only its
            // toString text. The original exception is not attached as the cause.
            throw new SecurityException(t.toString());
        }
        finally
        {
            // This runs on success and on failure. An exception thrown here replaces the
            // SecurityException.
            finishTest();
        }

        // Never returns false; failure is reported only by throwing.
        return true;
    }
}
