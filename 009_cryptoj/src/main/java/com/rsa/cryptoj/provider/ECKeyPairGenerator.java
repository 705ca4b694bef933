/*
 * Accepts the standard java.security EC parameter specs by wrapping them in provider spec types
 * before the inherited parameter generation runs.
 */
package com.rsa.cryptoj.provider;

import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;

/**
 * The class ECKeyPairGenerator.
 */
public class ECKeyPairGenerator extends EcParameterGenerator
{

	/**
	 * Instantiates a new EC key pair generator.
	 */
	public ECKeyPairGenerator()
	{
		// DefaultRandom.getDefault() serves as the FipsContext in the no-argument form.
		this(DefaultRandom.getDefault());
	}

	/**
	 * Instantiates a new EC key pair generator.
	 *
	 * @param paramFipsContext the param fips context
	 */
	public ECKeyPairGenerator(FipsContext paramFipsContext)
	{
		super(paramFipsContext);
	}

	protected ECParamSet generateParams(AlgorithmParameterSpec paramAlgorithmParameterSpec,
	                                     int paramInt, SecureRandom paramSecureRandom) throws InvalidAlgorithmParameterException
	{
		// ECParameterSpec is wrapped in EcParameterSpecAdapter and ECGenParameterSpec in
		// NamedEcParameterSpec. Any other spec, null included, reaches the superclass unchanged.
		if (paramAlgorithmParameterSpec instanceof ECParameterSpec)
			paramAlgorithmParameterSpec = new EcParameterSpecAdapter((ECParameterSpec)paramAlgorithmParameterSpec);
		else if (paramAlgorithmParameterSpec instanceof ECGenParameterSpec)
			paramAlgorithmParameterSpec = new NamedEcParameterSpec((ECGenParameterSpec)paramAlgorithmParameterSpec);
		return super.generateParams(paramAlgorithmParameterSpec, paramInt, paramSecureRandom);
	}
}
