package com.rsa.cryptoj.provider;

public class RandomSignature extends AbstractEcParameters {
	public RandomSignature() {
		// Falls back to the context returned by DefaultRandom.getContext().
		this(DefaultRandom.getContext());
	}public RandomSignature(FipsContext fipsContext) {
		super(CurveId.DEFAULT, fipsContext);
	}
}
