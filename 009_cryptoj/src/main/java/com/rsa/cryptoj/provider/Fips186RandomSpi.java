package com.rsa.cryptoj.provider;

/**
 * The SecureRandom SPI of the FIPS 186 PRNG, FIPS186PRNGXChangeNoticeGeneral (the tree asks
 * providers for it by name, and its SPI class is lost; its generator is SynchronizedSha1Prng).
 */
public class Fips186RandomSpi extends RandomSpiBase {

    public Fips186RandomSpi(FipsContext context) {
        super(RandomAlgorithm.FIPS186_GENERAL_RANDOM, context);
    }
}
