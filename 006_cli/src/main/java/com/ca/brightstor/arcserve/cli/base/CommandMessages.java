/*
 * Holds the CLI's message texts as public static String fields, with BUNDLE_NAME giving the
 * message bundle's base name; the static block passes this class to the inherited
 * initializeMessages once, when the class is loaded.
 */
package com.ca.brightstor.arcserve.cli.base;

import com.ca.brightstor.arcserve.cli.common.NLS;

/**
 * Message text for ARCSERVE CLI
 */


public class CommandMessages extends NLS {
	/**
	 * Dotted base name of the bundle; the matching properties resource is expected in the cli.base
	 * package.
	 */
	public static final String BUNDLE_NAME = "com.ca.brightstor.arcserve.cli.base.messages"; //$NON-NLS-1$

    public static String INVALID_USER_ONHOST;
	public static String PROMPT_ADD_EQUIVALENCE;
	public static String PROMPT_ADD_EQUIVALENCE_CONTINUE;
	public static String PROMPT_USERNAME;
	public static String PROMPT_PASSWORD;
	public static String PROMPT_NOCAHOST;
	public static String PROMPT_WRONGCAHOST;
	public static String PROMPT_ADD_EQUIVALENCE_CMD;
	public static String NO_VALUE_FOR_OPTION;
    public static String FILE_CANNOT_FOUND;
    public static String FAILED_OPEN_FILE;
    public static String FAILED_LOGIN;
    public static String PROMPT_CAROOT_PASSWORD;

	static
	{
		initializeMessages(CommandMessages.class);
	}
}
