package com.rsa.cryptoj.provider;

/**
 * The self-test state runner (nothing calls it). FipsStateManager's codes are its states: 0
 * untested (FIPS140), 1 testing, 2 passed, 3 failed (NON_FIPS140, where a non-FIPS 140 toolkit
 * starts). Self-tests are skipped at load when the known-answer tests run on demand
 * (GuardHelper.isEnabled); a failure is fatal in a FIPS 140 toolkit, the one whose state can change;
 * the environment is verified by SelfCheckGuard's jar integrity check.
 */
public class DebugState {

    static boolean selfTestRun = false;
    private static final boolean TEST_MODE = SecurityConfig.isTestMode();

    public static boolean isTestMode() {
        return TEST_MODE;
    }

    /* Check if we need to do run self tests, and state transition. */
    static void runChecks() {
        // Only the untested state triggers checks. The finally block ensures the state always
        // leaves TESTING as PASSED or FAILED, even if a check throws.
        if (FipsStateManager.isFips140()) {
            FipsStateManager.setState(StateFlag.FIPS140_SECONDARY);

            boolean selfTestPassed = false;
            try {
                SelfCheck.runSelfCheck();
                // Skipped self tests count as passed.
                if (GuardHelper.isEnabled()) {
                    selfTestPassed = true;
                } else {
                    selfTestPassed = GuardHelper.checkAll();
                }
            }

            finally {
                if (selfTestPassed) {
                    FipsStateManager.setState(StateFlag.FIPS140_ALTERNATE);
                } else {
                    FipsStateManager.setState(StateFlag.NON_FIPS140);
                }
            }
        }
    }

    public static boolean runTests(FipsContext ctx) throws ProviderException2 {
        
        if (!ctx.getMode().isCryptoOfficer()) {
            throw new ProviderException2("Method only available for Crypto Officer Role");
        }

        boolean success = false;
        try {
            success = GuardHelper.checkAll();
        } finally {
            // A failed run changes state only when failure is fatal. Otherwise false is simply
            // returned.
            if (!success) {
                if (FeatureFlags.isEnabled()) {
                    FipsStateManager.setState(StateFlag.NON_FIPS140);
                }
            }
        }
        return success;
    }

    public static synchronized void verifyState() {
        // && binds tighter than ||. Checks run when the state is untested and tests are not skipped,
        // or when the environment is not verified.
        if (FipsStateManager.isFips140() && !GuardHelper.isEnabled()
            || !SelfCheckGuard.isVerified()) {
            if (FeatureFlags.isEnabled()) {
                runChecks();
            } else {
                SelfCheckGuard.checkIntegrity();
            }

            // Once FAILED, every call to verifyState throws.
            if (FipsStateManager.isNonFips140()) {
                throw new SecurityException(
                    "Crypto-J has entered an inoperable state, an " +
                    "internal FIPS 140 self-verification test has failed");
            }
        }
    }

    private static boolean checkAlgorithm(String name) {
        
        AlgorithmId id = AlgorithmId.forName(name);
        if (id == null) {
            return false;
        }

        return GuardHelper.runSelfTest(KeyDescriptorRegistry.getInstance().lookup(id));
    }

    public static boolean runTest(String[] suffix, FipsContext ctx) {
        
        try {
            boolean success;

            // Any argument other than "-testAll" has its first five characters dropped, and the
            // rest is taken as an algorithm name.
            if (suffix[0].equals("-testAll")) {
                success = runTests(ctx);
            } else {
                String candidate = suffix[0].substring(5);
                success = checkAlgorithm(candidate);
            }
            return success;
        } 
        catch(Throwable e){
            throw new SecurityException(e.getMessage());
        }
    }
}
