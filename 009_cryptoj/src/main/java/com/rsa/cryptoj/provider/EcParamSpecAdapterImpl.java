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
		// CurveId.EC_PARAMS_DIGEST in the file: SHA-1, the digest of the library's "ECDSA" (its 008 copy names it
		// AlgorithmId.ECDSA), which no other SPI of this adapter family takes.
		super(CurveId.SHA1, ctx);
	}
}
