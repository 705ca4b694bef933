/*
 * Reads the self-test, FIPS 140 initial-mode, event-handler and integrity settings from
 * java.security properties, once, when the class initializes. It exposes them as raw strings or as
 * boolean checks through static methods. ProviderEnvironment.isJceMode() decides which key family
 * is read: the jce keys in JCE mode, the jsafe keys otherwise. Values changed later with
 * Security.setProperty are not seen, because nothing reads the properties again.
 */
package com.rsa.cryptoj.registry;

import java.security.Security;

public abstract class JsafeSettings {
	private static final String KAT_ON_LOAD_VALUE = "on.load";
	private static final String JSAFE_EVENT_HANDLER_KEY = "com.rsa.cryptoj.jsafe.eventhandler";
	private static final String JSAFE_FIPS140_INITIAL_MODE_KEY = "com.rsa.cryptoj.jsafe.fips140initialmode";
	private static final String JSAFE_KAT_STRATEGY_KEY = "com.rsa.cryptoj.jsafe.kat.strategy";
	private static final String JSAFE_TEST_MODE_KEY = "com.rsa.cryptoj.jsafe.testmode";
	private static final String JSAFE_KAT_FAIL_KEY = "com.rsa.cryptoj.jsafe.kat.fail";
	private static final String JSAFE_INTEGRITY_CHECK_KEY = "com.rsa.cryptoj.jsafe.integritycheck";
	private static final String JSAFE_RUNTIME_TEST_FAIL_KEY = "com.rsa.cryptoj.jsafe.runtimetest.fail";
	private static final String JCE_FIPS140_INITIAL_MODE_KEY = "com.rsa.cryptoj.jce.fips140initialmode";
	private static final String JCE_EVENT_HANDLER_KEY = "com.rsa.cryptoj.jce.eventhandler";
	private static final String JCE_KAT_STRATEGY_KEY = "com.rsa.cryptoj.jce.kat.strategy";
	private static final String JCE_TEST_MODE_KEY = "com.rsa.cryptoj.jce.testmode";
	private static final String JCE_KAT_FAIL_KEY = "com.rsa.cryptoj.jce.kat.fail";
	private static final String JCE_INTEGRITY_CHECK_KEY = "com.rsa.cryptoj.jce.integritycheck";
	private static final String JCE_RUNTIME_TEST_FAIL_KEY = "com.rsa.cryptoj.jce.runtimetest.fail";
	private static final String JCE_NO_VERIFY_JAR_KEY = "com.rsa.cryptoj.jce.no.verify.jar";
	private static final String TRUE_VALUE = "true";
	private static final String FAIL_VALUE = "fail"; 
	/**
	 * Each field holds the raw property string, or null when the property is unset.
	 */
	private static String eventHandler;
	private static String fips140InitialMode;
	private static String integrityCheck;
	private static String katFail;
	private static String katStrategy; 
	private static String runtimeTestFail; 
	private static String testMode;
	private static String noVerifyJar;

	static {
		// Only the JCE branch reads the no-verify-jar key, so outside JCE mode noVerifyJar stays
		// null and isJarVerificationRequired returns true.
		if (ProviderEnvironment.isJceMode()) {
			eventHandler = Security.getProperty(JCE_EVENT_HANDLER_KEY );
			fips140InitialMode = Security.getProperty(JCE_FIPS140_INITIAL_MODE_KEY );
			integrityCheck = Security.getProperty(JCE_INTEGRITY_CHECK_KEY);
			katFail = Security.getProperty(JCE_KAT_FAIL_KEY );
			katStrategy = Security.getProperty(JCE_KAT_STRATEGY_KEY );
			runtimeTestFail = Security.getProperty(JCE_RUNTIME_TEST_FAIL_KEY); 
			testMode = Security.getProperty(JCE_TEST_MODE_KEY);
			noVerifyJar = Security.getProperty(JCE_NO_VERIFY_JAR_KEY);
		} else {	
			eventHandler = Security.getProperty(JSAFE_EVENT_HANDLER_KEY );
			fips140InitialMode = Security.getProperty(JSAFE_FIPS140_INITIAL_MODE_KEY );
			integrityCheck = Security.getProperty(JSAFE_INTEGRITY_CHECK_KEY);
			katFail = Security.getProperty(JSAFE_KAT_FAIL_KEY );
			katStrategy = Security.getProperty(JSAFE_KAT_STRATEGY_KEY );
			runtimeTestFail = Security.getProperty(JSAFE_RUNTIME_TEST_FAIL_KEY); 
			testMode = Security.getProperty(JSAFE_TEST_MODE_KEY);
		}
	}

	public static String getEventHandler() {
		return eventHandler;
	}

	public static String getFips140InitialMode() {
		return fips140InitialMode;
	}

	/**
	 * Returns true unless the strategy is exactly "on.load", matched case-sensitively; an unset
	 * property also gives true.
	 */
	public static boolean isKatEnabled() {
		return katStrategy == null || !katStrategy.equals(KAT_ON_LOAD_VALUE);
	}

	/**
	 * Needs the exact, case-sensitive value "true"; "TRUE" or an unset property gives false.
	 */
	public static boolean isTestMode() {
		return testMode != null && testMode.equals(TRUE_VALUE);
	}

	public static String getIntegrityCheck() {
		return integrityCheck;
	}

	public static String getKatFail() {
		return katFail;
	}

	public static String getRuntimeTestFail() {
		return runtimeTestFail;
	}

	/**
	 * Unlike the other checks this one ignores case, so "FAIL" or "Fail" also count as failure.
	 */
	public static boolean isIntegrityCheckFailed() {
		return integrityCheck != null && integrityCheck.equalsIgnoreCase(FAIL_VALUE);
	}
	
	/**
	 * Verification is skipped only when the property is exactly "true"; null or any other value
	 * keeps it required.
	 */
	public static boolean isJarVerificationRequired() {
		return noVerifyJar == null || !noVerifyJar.equals(TRUE_VALUE);
	}
}
