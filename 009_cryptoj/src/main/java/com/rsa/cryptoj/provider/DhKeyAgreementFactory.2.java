package com.rsa.cryptoj.provider;

/**
 * Public no-arg constructor that always passes Algorithm.DEFAULT to its base.
 */
public class DhKeyAgreementFactory extends AgreementBase
{
	public DhKeyAgreementFactory()
	{
		super(Algorithm.DEFAULT);
	}
}
