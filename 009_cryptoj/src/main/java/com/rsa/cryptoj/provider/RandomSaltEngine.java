package com.rsa.cryptoj.provider;

public class RandomSaltEngine extends PBKDF2KeyFactory
{
    public RandomSaltEngine() {
        // The no-argument form uses DefaultRandom.getInstance() as its FIPS context.
        this(DefaultRandom.getInstance());
    }
    
    public RandomSaltEngine(final FipsContext fipsContext) {
        super(CurveId.RANDOM_SALT, fipsContext);
    }
}
