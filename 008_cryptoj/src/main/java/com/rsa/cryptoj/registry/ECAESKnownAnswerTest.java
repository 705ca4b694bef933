/*
 * Supplies the fixed inputs and the run order for ECAES known-answer tests: one vector set holding
 * an X.509 public key and a PKCS#8 private key on prime192v1. Subclasses provide performOperation,
 * verifyOutput and cleanup; runTest calls the first two in that order and runs cleanup afterwards
 * in every case.
 */
package com.rsa.cryptoj.registry;

public abstract class ECAESKnownAnswerTest
        extends KnownAnswerTest
{
    protected static final String ECAES_ALGORITHM = "ECAES";
    protected static final String EC_ALGORITHM = "EC";
    protected static final String ECAES_KAT_FAILURE_MESSAGE = "ECAES KAT Failed";
    protected static final int MODE_ENCRYPT = 0;
    protected static final int MODE_DECRYPT = 1;
    private static final byte[][] TEST_VECTORS;
    protected static final byte[][][] TEST_VECTOR_SETS;

    static {

        TEST_VECTORS =
                new byte[][] {
                        // 0 X509 Public Key (prime192v1)
                        HexCodec.decode(
                                "3049301306072a8648ce3d020106082a8648ce3d030101033200043d3fbea4fdf0cb8db220d7538e08f230c6ce6dd22c245146106130a49651891b70a536f37c40b7bce4b1106795a79b52"),
                        // 1 PKCS#8 Private Key (prime192v1)
                        HexCodec.decode(
                                "3039020100301306072a8648ce3d020106082a8648ce3d030101041f301d0201010418f2ee37b02f258b8cf0815d2dfc8ba38070e0ec2a1e00d530"),};

        // One set, so the test count given to the base class is 1 and index 0 selects
        // TEST_VECTORS.
        TEST_VECTOR_SETS =
                new byte[][][] {
                        TEST_VECTORS,
                };
    }

    protected ECAESKnownAnswerTest()
    {
        super(TestAlgorithm.ECAES, TEST_VECTOR_SETS.length);

    }

    /**
     * The actual test
     */
    public boolean runTest(int index)
    {
        try {
            performOperation(index);
            verifyOutput(index);
        } catch (Throwable e) {
            // Any failure, including an Error or a throw from verifyOutput, becomes a
            // SecurityException whose message is the original's toString; true is returned only
            // when neither step throws.
            throw new SecurityException(e.toString());
        } finally {
            cleanup();
        }
        return true;
    }

    protected abstract void performOperation(int index) throws Exception;

    protected abstract void cleanup();

    protected abstract void verifyOutput(int index) throws Exception;

}
