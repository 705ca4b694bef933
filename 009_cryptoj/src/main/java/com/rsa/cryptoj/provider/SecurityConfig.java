package com.rsa.cryptoj.provider;

import java.security.Security;

/**
 * Holds only static state. Every setting is read once when the class initializes, so later
 * Security.setProperty calls are not seen.
 */
public abstract class SecurityConfig {

    // Strategy values
    private static final String STRATEGY_ON_LOAD = "on.load";
    private static final String STRATEGY_ON_DEMAND = "on.demand";

    // Property keys from JSAFE module
    private static final String JSAFE_EVENT_HANDLER_KEY =
        "com.rsa.cryptoj.jsafe.eventhandler";
    /**
     * Each JSAFE key has a JCE counterpart with the same suffix; the static block reads only one
     * family.
     */
    private static final String JSAFE_FIPS140_INITIAL_MODE_KEY =
        "com.rsa.cryptoj.jsafe.fips140initialmode";
    private static final String JSAFE_KAT_STRATEGY_KEY =
        "com.rsa.cryptoj.jsafe.kat.strategy";
    private static final String JSAFE_TEST_MODE_KEY =
        "com.rsa.cryptoj.jsafe.testmode";
    private static final String JSAFE_KAT_FAIL_KEY =
        "com.rsa.cryptoj.jsafe.kat.fail";
    private static final String JSAFE_INTEGRITY_CHECK_KEY =
        "com.rsa.cryptoj.jsafe.integritycheck";
    private static final String JSAFE_RUNTIME_TEST_FAIL_KEY =
        "com.rsa.cryptoj.jsafe.runtimetest.fail";

    // Property keys from JCE module
    private static final String JCE_FIPS140_INITIAL_MODE_KEY =
        "com.rsa.cryptoj.jce.fips140initialmode";
    private static final String JCE_EVENT_HANDLER_KEY =
        "com.rsa.cryptoj.jce.eventhandler";
    private static final String JCE_KAT_STRATEGY_KEY =
        "com.rsa.cryptoj.jce.kat.strategy";
    private static final String JCE_TEST_MODE_KEY =
        "com.rsa.cryptoj.jce.testmode";
    private static final String JCE_KAT_FAIL_KEY =
        "com.rsa.cryptoj.jce.kat.fail";
    private static final String JCE_INTEGRITY_CHECK_KEY =
        "com.rsa.cryptoj.jce.integritycheck";
    private static final String JCE_RUNTIME_TEST_FAIL_KEY =
        "com.rsa.cryptoj.jce.runtimetest.fail";

    // Property from JCE module
    private static final String JCE_NO_VERIFY_JAR_KEY =
        "com.rsa.cryptoj.jce.no.verify.jar";

    // Value used for a true setting
    private static final String TRUE_VALUE = "true";

    // Value used to force an integrity failure
    private static final String FAIL_VALUE = "fail";

    // Settings values
    private static String eventHandler;
    /**
     * Written only during class initialization, which the JVM completes before any other thread
     * can read them.
     */
    private static String fips140InitialMode;
    private static String integrityCheck;
    private static String katFail;
    private static String katStrategy;
    /**
     * This initializer runs before the static block below, which overwrites it. Moved below the
     * block, it would reset the loaded value to null.
     */
    private static String runtimeTestFail = null;
    private static String testMode;

    // JCE-specific setting
    private static String noVerifyJar = null;

    static {
        // RuntimeCheck.isJce() selects the JCE key family; otherwise the JSAFE keys are read.
        if (RuntimeCheck.isJce()) {
            eventHandler = Security.getProperty(JCE_EVENT_HANDLER_KEY);
            fips140InitialMode = Security.getProperty(JCE_FIPS140_INITIAL_MODE_KEY);
            integrityCheck = Security.getProperty(JCE_INTEGRITY_CHECK_KEY);
            katFail = Security.getProperty(JCE_KAT_FAIL_KEY);
            katStrategy = Security.getProperty(JCE_KAT_STRATEGY_KEY);
            runtimeTestFail = Security.getProperty(JCE_RUNTIME_TEST_FAIL_KEY);
            testMode = Security.getProperty(JCE_TEST_MODE_KEY);

            // JCE-specific property
            noVerifyJar = Security.getProperty(JCE_NO_VERIFY_JAR_KEY);
        } else {
            // No JSAFE key exists for jar verification, so noVerifyJar stays null here and
            // isJarVerifyEnabled returns true.
            eventHandler = Security.getProperty(JSAFE_EVENT_HANDLER_KEY);
            fips140InitialMode = Security.getProperty(JSAFE_FIPS140_INITIAL_MODE_KEY);
            integrityCheck = Security.getProperty(JSAFE_INTEGRITY_CHECK_KEY);
            katFail = Security.getProperty(JSAFE_KAT_FAIL_KEY);
            katStrategy = Security.getProperty(JSAFE_KAT_STRATEGY_KEY);
            runtimeTestFail = Security.getProperty(JSAFE_RUNTIME_TEST_FAIL_KEY);
            testMode = Security.getProperty(JSAFE_TEST_MODE_KEY);
        }
    }

    /**
     * Returns the eventHandler class name.
     *
     * @return the eventHandler class name.
     */
    public static String getEventHandler() {
        // Returns the raw property value, or null when the key is unset.
        return eventHandler;
    }

    /**
     * Returns the FIPS 140 initial mode setting.
     *
     * @return the FIPS 140 initial mode setting.
     */
    public static String getFips140InitialMode() {
        return fips140InitialMode;
    }

    /**
     * Returns whether or now the KAT self test is in on demand mode.
     *
     * @return <code>true</code> if the KAT self test is in on demand mode;
     *         <code>false</code> otherwise.
     */
    public static boolean isKatOnDemand() {
        // On demand unless the value is exactly "on.load". Null, "on.demand", "ON.LOAD" and any
        // other value all count as on demand.
        return (katStrategy == null) || !katStrategy.equals(STRATEGY_ON_LOAD);
    }

    /**
     * Returns whether KAT self test executed is in test mode or not.
     *
     * @return <code>true</code> if the KAT self test is in test mode;
     *         <code>false</code> otherwise.
     */
    public static boolean isTestMode() {
        // Only the exact, case-sensitive value "true" enables test mode; "TRUE" does not.
        return (testMode != null) && testMode.equals(TRUE_VALUE);
    }

    /**
     * Returns the integrity check setting.
     *
     * @return the current integrity check; or <code>null</code> if no
     *         setting is set.
     */
    public static String getIntegrityCheck() {
        return integrityCheck;
    }

    /**
     * Returns the kat fail setting.
     *
     * @return the current kat fail; or <code>null</code> if no
     *         setting is set.
     */
    public static String getKatFail() {
        return katFail;
    }

    /**
     * Returns the runtime test fail setting.
     *
     * @return the current runtime test fail; or <code>null</code> if no
     *         setting is set.
     */
    public static String getRuntimeTestFail() {
        return runtimeTestFail;
    }

    /**
     * Returns whether or not the integrity check self test failure setting is
     * on.
     *
     * @return <code>true</code> if the integrity check self test failure
     *         setting is on; <code>false</code> otherwise.
     */
    public static boolean isIntegrityCheckFailing () {
        // Unlike the other checks this ignores case, so "FAIL" and "Fail" also count.
        return (integrityCheck != null) && integrityCheck.equalsIgnoreCase(FAIL_VALUE);
    }

   /**
     * Returns whether jar verification is enabled (has not been disabled). This
     * is JCE-specific behavior.
     *
     * @return <code>true</code> if jar verification has not been disabled;
     *         <code>false</code> otherwise.
     */
    public static boolean isJarVerifyEnabled() {
        // Only the exact value "true" disables verification; null or "TRUE" leaves it enabled.
        return (noVerifyJar == null) || !noVerifyJar.equals(TRUE_VALUE);
    }
}
