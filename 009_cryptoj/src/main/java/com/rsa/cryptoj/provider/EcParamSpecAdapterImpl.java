package com.rsa.cryptoj.provider;

public class EcParamSpecAdapterImpl extends EcParamSpecAdapter {
	/**
	 * Construct a AlgorithmParameters implementation
	 */
	public EcParamSpecAdapterImpl() {
		// The no-argument form uses the default FIPS context; the digest is fixed.
		this(DefaultRandom.getDefault());
	}
	/**
	 * Construct a AlgorithmParameters implementation
	 * @param ctx the FIPS context
	 */
	public EcParamSpecAdapterImpl(FipsContext ctx) {
		super(CurveId.EC_PARAMS_DIGEST, ctx);
	}
}
