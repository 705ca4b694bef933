package com.rsa.cryptoj.jce;

import com.rsa.jsafe.cms.CMSException;

/**
 * Indicates some error prevented the CMS operation from succeeding.
 */
public class CmsFailureException extends CMSException {

	private static final long serialVersionUID = 731457041063205162L;

	/**
	 * Constructor with no message
	 */
	public CmsFailureException ()
	{
	}

	/**
	 * Constructor with message
	 *
	 * @param message - CMS Failure message
	 */
	public CmsFailureException (String message)
	{
		super (message);
	}

	/**
	 * Constructor with a cause
	 */
	public CmsFailureException (Throwable cause)
	{
		// Only the cause's message is kept; the cause is not chained. A null cause throws
		// NullPointerException.
		super (cause.getMessage());
	}
}
