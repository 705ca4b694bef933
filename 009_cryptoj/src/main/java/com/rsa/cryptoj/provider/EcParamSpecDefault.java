package com.rsa.cryptoj.provider;

/**
 * Adapter built on CurveId.SHA256; the no-argument form passes
 * DefaultRandom.getDefault() as the context.
 */
public class EcParamSpecDefault extends EcParamSpecAdapter {
	public EcParamSpecDefault() {
		this(DefaultRandom.getDefault());
	}
	
	public EcParamSpecDefault(FipsContext fc) {
		super(CurveId.SHA256, fc);
	}
}
