/*
 * Extends an EC key agreement engine so that it accepts standard java.security EC parameter specs
 * and keys. generateParams wraps standard specs before the parent handles them. toParamSpec takes
 * parameters straight from a standard ECKey and falls back to the parent for any other key.
 */
package com.rsa.cryptoj.provider;

import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

public class EcParamsKeyFactory extends EcKeyAgreement {

	public EcParamsKeyFactory() {
		// The no-argument form uses the shared default context.
		this(DefaultRandom.getDefault());
	}

	public EcParamsKeyFactory(FipsContext inKwCtx) {
		super(inKwCtx);
	}

	protected EcParamsKeyFactory(CurveDefaults params, String name, FipsContext ctx) {
		super(params, name, ctx);
	}

	protected ECParamSet generateParams(AlgorithmParameterSpec algorithmParameterSpec) 
		throws InvalidAlgorithmParameterException 
	{
		// Standard full-curve specs are wrapped by EcParameterSpecAdapter and named-curve specs by
		// NamedEcParameterSpec. Other specs, including null, reach the parent unchanged.
		return super.generateParams( algorithmParameterSpec instanceof java.security.spec.ECParameterSpec
				? new EcParameterSpecAdapter((java.security.spec.ECParameterSpec)algorithmParameterSpec)
				: algorithmParameterSpec instanceof java.security.spec.ECGenParameterSpec 
					? new NamedEcParameterSpec((java.security.spec.ECGenParameterSpec)algorithmParameterSpec)
					: algorithmParameterSpec
			);
	}

	protected AlgorithmParameterSpec toParamSpec(Key key) throws InvalidAlgorithmParameterException {
		
		// A key implementing java.security.interfaces.ECKey yields its ECParameterSpec directly,
		// with no call to the parent.
		if (key instanceof java.security.interfaces.ECKey) {
			return ( (java.security.interfaces.ECKey)key).getParams();
		} else {
			return super.toParamSpec(key);
		}

	}
}
