package com.rsa.cryptoj.provider;

/**
 *  Secret key factory for the PBEWithSHA1AndRC2 algorithm.
 *
 */
public class PbeWithSha1AndRc2KeyFactory extends PBEKeyFactory {

    /**
     * Constructor.
     */
    public PbeWithSha1AndRc2KeyFactory() {
        // The no-argument form uses the default FIPS context; the algorithm name is fixed.
        this(DefaultRandom.getDefault());
    }


    /**
     * Constructor.
     * @param ctx the FIPS context
     */
    public PbeWithSha1AndRc2KeyFactory(FipsContext ctx) {
        super("PBEWithSHA1AndRC2", ctx);
    }

}
