package com.rsa.cryptoj.provider;

/**
 * The EC-DRBG's self-test descriptor (the base of EcdrbgSelfTest, in the form of its siblings
 * SelfTestOperation and HmacDrbgSelfTestOperation, under the id ECDRBG).
 */
abstract class DrbgBase extends KatTestBase {

    protected DrbgBase() {
        super(AlgorithmId.ECDRBG, 1);
    }

    /** Runs the self-test; any failure is reported as a SecurityException with its message. */
    public boolean supportsMode(int mode) {
        try {
            runSelfTest();
            return true;
        } catch (Exception e) {
            throw new SecurityException(e.getMessage());
        }
    }

    public abstract void runSelfTest() throws Exception;
}
