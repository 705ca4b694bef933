package com.rsa.cryptoj.provider;

/**
 * All behaviour comes from Rc5KeyFactory with the default context.
 */
public class SecretKeyFactorySpi2 extends Rc5KeyFactory
{

	/**
	 * Constructor.
	 *
	 */
	public SecretKeyFactorySpi2()
	{
		super(DefaultRandom.getDefault());
	}

}
