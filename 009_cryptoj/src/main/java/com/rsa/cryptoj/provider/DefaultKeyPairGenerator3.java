/*
 * AbstractKeyAgreementSetup fixed to CurveId.SHA224; the no-argument form passes
 * DefaultRandom.getDefault() as its context.
 */
package com.rsa.cryptoj.provider;

public class DefaultKeyPairGenerator3 extends AbstractKeyAgreementSetup {
	public DefaultKeyPairGenerator3() {
		this(DefaultRandom.getDefault());
	}

	public DefaultKeyPairGenerator3(FipsContext context) {
		super(CurveId.SHA224, context);
	}
}
