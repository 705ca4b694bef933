/*
 * Certification path validator that keeps the provider context and algorithm entries given at
 * construction. Each validation goes to a CertPathValidatorImpl built from them.
 */
package com.rsa.cryptoj.jce;

import java.security.InvalidAlgorithmParameterException;
import java.security.cert.CertPath;
import java.security.cert.CertPathParameters;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertPathValidatorResult;
import java.security.cert.CertPathValidatorSpi;
import java.util.List;

/**
 * Implements certification path validator SPI.
 */
public class X509CertPathValidator extends CertPathValidatorSpi
{
	private final List<AlgorithmEntry> options;

	private final ProviderContext context;

	public X509CertPathValidator(ProviderContext providerContext, List<AlgorithmEntry> imp)
	{
		context = providerContext;
		// The list reference is stored as given and passed unchanged to every
		// CertPathValidatorImpl.
		options = imp;
	}

	/**
	 * Any exceptions from validate propagate unchanged to the caller.
	 */
	@Override
	public CertPathValidatorResult engineValidate(CertPath certPath, CertPathParameters certPathParams) throws CertPathValidatorException,
			java.security.InvalidAlgorithmParameterException
	{
		// A new CertPathValidatorImpl is made per call, so no state carries over between
		// validations.
		return new CertPathValidatorImpl(context, options).validate(certPath, certPathParams);
	}

}
