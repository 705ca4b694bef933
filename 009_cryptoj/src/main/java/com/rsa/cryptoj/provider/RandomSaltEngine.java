package com.rsa.cryptoj.provider;

public class RandomSaltEngine extends PBKDF2KeyFactory
{
    public RandomSaltEngine() {
        // The no-argument form uses DefaultRandom.getDefault() as its FIPS context.
        this(DefaultRandom.getDefault());
    }
    
    public RandomSaltEngine(final FipsContext fipsContext) {
        super(CurveId.RANDOM_SALT, fipsContext);
    }
}
