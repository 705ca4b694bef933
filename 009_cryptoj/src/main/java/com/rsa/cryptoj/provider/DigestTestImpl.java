/*
 * Binds DigestTestBase to AlgorithmInfo.DEFAULT_INFO through a no-argument constructor.
 */
package com.rsa.cryptoj.provider;

public class DigestTestImpl extends DigestTestBase
{
	public DigestTestImpl()
	{
		super(AlgorithmInfo.DEFAULT_INFO);
	}
}
