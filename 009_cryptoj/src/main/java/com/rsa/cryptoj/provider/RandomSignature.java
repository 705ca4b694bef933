package com.rsa.cryptoj.provider;

public class RandomSignature extends AbstractEcParameters {
	public RandomSignature() {
		// Falls back to the context returned by DefaultRandom.getDefault().
		this(DefaultRandom.getDefault());
	}public RandomSignature(FipsContext fipsContext) {
		super(CurveId.DEFAULT, fipsContext);
	}
}
