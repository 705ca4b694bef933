package com.rsa.cryptoj.provider;

public class RandomSaltEngine extends PBKDF2KeyFactory
{
    public RandomSaltEngine() {
        // The no-argument form uses DefaultRandom.getDefault() as its FIPS context.
        this(DefaultRandom.getDefault());
    }
    
    public RandomSaltEngine(final FipsContext fipsContext) {
        // CurveId.RANDOM_SALT in the file: bound by elimination among the raw-key factories'
        // digests (SHA512, PbeSha256Generator's SHA-256, KeyEngineB's SHA1) to SHA224, the first
        // left; the base ignores it.
        super(CurveId.SHA224, fipsContext);
    }
}
