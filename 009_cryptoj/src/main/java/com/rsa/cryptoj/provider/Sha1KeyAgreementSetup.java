package com.rsa.cryptoj.provider;

public class Sha1KeyAgreementSetup extends AbstractKeyAgreementSetup {
   /**
	 * Construct a KeyAgreementSetup implementation.
	 */
	public Sha1KeyAgreementSetup() {
		// The no-argument form uses the default FIPS context; the digest is always SHA-1.
		this(DefaultRandom.getDefault());
	}
	/**
	 * Construct a KeyAgreementSetup implementation.
	 *  @param ctx the FIPS context
	 */
	public Sha1KeyAgreementSetup(FipsContext ctx){
		super(CurveId.SHA1,ctx);
	}
}
