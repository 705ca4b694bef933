package com.rsa.jsafe;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * A random number generator of the toolkit, usable wherever a {@link SecureRandom} is taken.
 */
public class JSAFE_SecureRandom extends SecureRandom {

    private static final long serialVersionUID = 1L;

    private JSAFE_SecureRandom(SecureRandom source) {
        super(new Spi(source), null);
    }

    /**
     * Returns a generator of the given algorithm on the first device of the '/'-separated list
     * that implements it.
     *
     * @param transformation the algorithm, e.g. "SHA1Random"
     * @param device the device list, e.g. "Java"
     * @throws NoSuchAlgorithmException if no listed device implements the algorithm
     */
    public static SecureRandom getInstance(String transformation, String device)
            throws NoSuchAlgorithmException {
        if (!JSAFE_MessageDigest.isJavaDevice(device)) {
            throw new NoSuchAlgorithmException(transformation + " is not available on " + device);
        }
        if (!"SHA1Random".equals(transformation)) {
            throw new NoSuchAlgorithmException(transformation + " is not implemented");
        }
        return new JSAFE_SecureRandom(SecureRandom.getInstance("SHA1PRNG"));
    }

    /** Hands the calls of SecureRandom to the generator. */
    private static final class Spi extends java.security.SecureRandomSpi {
        private static final long serialVersionUID = 1L;
        private final SecureRandom source;

        Spi(SecureRandom source) {
            this.source = source;
        }

        @Override
        protected void engineSetSeed(byte[] seed) {
            source.setSeed(seed);
        }

        @Override
        protected void engineNextBytes(byte[] bytes) {
            source.nextBytes(bytes);
        }

        @Override
        protected byte[] engineGenerateSeed(int numBytes) {
            return source.generateSeed(numBytes);
        }
    }
}
