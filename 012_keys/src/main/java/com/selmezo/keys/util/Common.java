/*
 * Holds shared constants: file suffixes, configuration and key-type names, API identifiers and
 * action names. It also provides a blank-string test and a helper that sends a message to both the
 * console and a logger.
 */
package com.selmezo.keys.util;

import org.slf4j.Logger;

public class Common {
	
	public static final String BAK_SUFFIX = ".bak";
	public static final String P12_SUFFIX = ".p12";
	
	public static final String TXT_SUFFIX = ".txt";
	public static final String PVT_SUFFIX = ".pvt";	
	public static final String CRT_SUFFIX = ".crt";
	public static final String CSV_SUFFIX = ".csv";
	
	
	public static final String CONF_FILE = "configuration.properties";
	public static final String CASERVERTCERT = "CAServerCert";

	public static final String CERTIFICATE = "certificate";
	public static final String KEY = "key";
	
	public static final String SIMPLE_ORDER_API="simple_order_api";
	public static final String SOAP_TOOLKIT_API="soap_toolkit_api";
	public static final String SCMP_API="scmp_api";
	
	public static final String ASYMMETRIC ="asymmetric"; 
	public static final String SYMMETRIC =  "symmetric";	
	
	/**
	 * This field is not final, so it can be reassigned at runtime. ConfigUtil reads it on every
	 * call, and a relative value is resolved against the working directory.
	 */
	public static String DEPLOYMENT_DIR = "../conf";
	
	public static final String ACTION_CREATE = "create";
	public static final String ACTION_DEACTIVATE = "deactivate";
	
	public static final String RESULT_FILE = "result";
	public static final String USER_AGENT = "User-Agent";
	

	
	
/**
 * A whitespace-only string counts as empty, so "   " returns true, just like null.
 */
public static boolean isEmpty(String cs) {
        return cs == null || cs.trim().length() == 0;
    }
	
	public static boolean isNotEmpty(String cs) {
        return !isEmpty(cs);
    }
	
	/**
	 * Prints to standard output and also logs at info level through the caller's logger, which
	 * must not be null.
	 */
	public static void publishMessage(String message,Logger LOGGER ) {
		System.out.println(message);
		LOGGER.info(message);
		
	}

}
