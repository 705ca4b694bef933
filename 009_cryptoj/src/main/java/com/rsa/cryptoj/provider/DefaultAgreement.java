package com.rsa.cryptoj.provider;

/**
 * Public no-arg constructor that always passes Algorithm.DEFAULT to its base.
 */
public class DefaultAgreement extends AgreementBase
{
	public DefaultAgreement()
	{
		super(Algorithm.DEFAULT);
	}
}
