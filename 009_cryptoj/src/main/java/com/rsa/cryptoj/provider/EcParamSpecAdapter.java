/*
 * Lets the EC parameters engine accept the standard java.security.spec EC spec types by wrapping
 * them in the library's own spec types before the parent sees them.
 */
package com.rsa.cryptoj.provider;

import java.security.InvalidAlgorithmParameterException;
import java.security.spec.AlgorithmParameterSpec;

public abstract class EcParamSpecAdapter extends AbstractEcParameters {

	public EcParamSpecAdapter(CurveId byteEncoding, FipsContext jce) {
		super(byteEncoding, jce);
	}

	protected ECParamSet createParams(AlgorithmParameterSpec algorithmParameterSpec)
		throws InvalidAlgorithmParameterException
	{
		// Full curve specs are wrapped by EcParameterSpecAdapter and named-curve specs by
		// NamedEcParameterSpec. Any other spec, including null, passes through unchanged, so the
		// parent decides what to reject.
		return super.createParams( algorithmParameterSpec instanceof java.security.spec.ECParameterSpec
			? new EcParameterSpecAdapter((java.security.spec.ECParameterSpec) algorithmParameterSpec)
			: algorithmParameterSpec instanceof java.security.spec.ECGenParameterSpec 
				? new NamedEcParameterSpec((java.security.spec.ECGenParameterSpec) algorithmParameterSpec)
				: algorithmParameterSpec
			);
	}
}
