/*
 * Base for ECDSA known-answer tests. It holds one fixed vector of five encoded byte arrays and
 * leaves key generation, signing, verification and cleanup to subclasses. runTest drives those
 * steps in the fixed order keygen, sign, verify for the given test number. It turns any failure
 * into a SecurityException.
 */
package com.rsa.cryptoj.registry;

public abstract class EcdsaKatTest extends KatTest
{
    protected static final String failureMessage = "ECDSA KAT failed";
    protected static final String algorithmName = "ECDSA";
    protected static final int STEP_KEYGEN = 0;
    protected static final int STEP_SIGN = 1;
    protected static final int STEP_VERIFY = 2;
    protected static final int STEP_ENCODE = 3;
    protected static final int STEP_DECODE = 4;

    protected static final byte[][][] testVectors =
    {
        { TestUtils.fromHex("3059301306072a8648ce3d020106082a8648ce3d03010703420004ff1b8f9ddc2d66a64a71ca8b158d64842324b89f4d931ba0af40ad0da8f4933a19b750e9d916fe12e16a34a2d9d3e8e7defe80cb857e523ae396dcf8906bea00"),
            TestUtils.fromHex("c7b28ca02e13e656000324b9bf4fe6b82ff646d753466978974353594f48005f60f1b0923d37826816dd44464c0c8a44273afd31cb50f6d7680b4c7fb2a26ab891aaa4551937cbb5bc45fe47be56c44cea5c58df84d844337e44311deeaffed2c0a70ff1a85be8c45b01fac3ff76bc59e024feeb64297b1741b6ad39edb4e534"),
            TestUtils.fromHex("304502200649da21358a362d1621d8c24814afc74d5e7a8281baf89f64507e80e0e0b4eb022100bc33d13e6c1c45afd19a8d975174d2484e3825960a7153d2d60878f29681ba56"),
            TestUtils.fromHex("3041020100301306072a8648ce3d020106082a8648ce3d030107042730250201010420c874a11fee76f9a48f2c1759dec93fb950ccd58cb8183c6297079b0cca46e580"),
            TestUtils.fromHex("3059301306072a8648ce3d020106082a8648ce3d03010703420004061cc79ca680720d2fe7bd7db037315d24eebe2f2e338a3d9ae3d72fdaf2b65984f332cc02a4c0050701624cb012a33ebb589cab40cb46a98a45ea136e88308e") }
    };

    public EcdsaKatTest()
    {
        // testVectors has one row, so one test is registered with KatTest, and adding a row raises
        // the count without editing this call.
        super(KatCategory.ECDSA, testVectors.length);
    }

    protected abstract void keyGenTest(int testNum) throws Exception;

    protected abstract void verifyTest(int testNum) throws Exception;

    protected abstract void signTest(int testNum) throws Exception;

    protected abstract void cleanup();

    @Override
    public boolean runTest(int testNum)
    {
        try {
            keyGenTest(testNum);
            signTest(testNum);
            verifyTest(testNum);
        } catch (Throwable t) {
            // Any Throwable, including Errors, becomes a SecurityException whose message is the
            // original's toString; the original is not attached as a cause.
            throw new SecurityException(t.toString());
        } finally {
            // Runs after success or failure, so subclass cleanup happens before any exception
            // leaves runTest.
            cleanup();
        }
        return true;
    }
}
